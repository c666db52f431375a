/*
 * Moves the requests schema from 3 to 4 by adding _identifier, which existing rows receive as 0.
 */
package app.downloads.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class RequestsMigration34: RequestsMigration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_identifier' INTEGER NOT NULL DEFAULT 0")
    }
}
