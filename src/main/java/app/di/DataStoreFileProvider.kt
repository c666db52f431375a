/*
 * Gives the preferences DataStore its backing file, a fixed path under the app's files directory.
 */
package app.di

import android.content.Context
import app.di.lookup.Scope
import java.io.File

internal class DataStoreFileProvider(private val scope: Scope) : () -> File {
    override fun invoke(): File {
        return File(scope.get<Context>().applicationContext.filesDir, "datastore/app_datastore.preferences_pb")
    }
}
