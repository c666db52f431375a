/*
 * Moves the requests schema from 1 to 2 by adding a nullable _tag column, left null on existing
 * rows.
 */
package app.downloads.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class RequestsMigration12: RequestsMigration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_tag' TEXT NULL DEFAULT NULL")
    }
}
