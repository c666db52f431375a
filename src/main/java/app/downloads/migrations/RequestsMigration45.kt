/*
 * Moves the requests schema from 4 to 5 by adding _download_on_enqueue, which existing rows
 * receive as 1.
 */
package app.downloads.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class RequestsMigration45: RequestsMigration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_download_on_enqueue' INTEGER NOT NULL DEFAULT 1")
    }
}
