/*
 * Room Migration base that passes the start and end schema versions unchanged.
 */
package app.downloads.migrations

import androidx.room.migration.Migration

abstract class RequestsMigration(start: Int, end: Int) : Migration(start, end)
