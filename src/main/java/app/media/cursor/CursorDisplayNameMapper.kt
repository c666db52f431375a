/*
 * Reads the display name column from the row its constructor's cursor currently points at.
 */
package app.media.cursor

import android.database.Cursor
import android.provider.MediaStore

class CursorDisplayNameMapper(private val cursor: Cursor) : Function1<Cursor, String> {
    override fun invoke(p1: Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}
