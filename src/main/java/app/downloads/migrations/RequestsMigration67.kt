/*
 * Moves the requests schema from 6 to 7 by adding two auto-retry counters, the maximum attempts
 * and the attempts made, both 0 on existing rows.
 */
package app.downloads.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class RequestsMigration67: RequestsMigration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add the auto-retry columns to the existing table
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_max_attempts' INTEGER NOT NULL DEFAULT '0'")
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_attempts' INTEGER NOT NULL DEFAULT '0'")
    }
}
