/*
 * Builds the Room Database for the Context found in the scope, ignoring definition parameters.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.example.savefromNew.common.db.Database
import app.definition.DefinitionParameters
import app.di.lookup.Scope

/**
 * On a schema version change with no migration, Room drops and recreates the tables, so stored
 * rows are lost.
 */
val DatabaseSingleDefinition: Function2<Scope, DefinitionParameters, Database> =
    { scope, _ ->
        Room.databaseBuilder(
            scope.get(Context::class),
            Database::class.java,
            "vdpDownloadQueue"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
