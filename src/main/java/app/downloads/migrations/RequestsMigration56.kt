/*
 * Moves the requests schema from 5 to 6 by adding exactly one column. When x is 0 it adds _extras,
 * defaulting to '{}'. Any other value adds _enqueue_action, defaulting to 0.
 */
package app.downloads.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class RequestsMigration56(val x: Int) : RequestsMigration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // x selects which column this migration adds
        when (x) {
            0 -> database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'")
            else -> database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT 0")
        }
    }
}
