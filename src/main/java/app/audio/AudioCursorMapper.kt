/*
 * Turns the current cursor row into a FileItem using column indexes fixed at construction, so one
 * mapper only fits the projection those indexes came from. The stored date, in seconds, is scaled
 * to milliseconds.
 */
package app.audio

import android.database.Cursor
import app.files.FileItem

class AudioCursorMapper(
    private val dataColumn: Int,
    private val displayNameColumn: Int,
    private val dateColumn: Int,
    private val sizeColumn: Int,
    private val durationColumn: Int
) : (Cursor) -> FileItem {
    override fun invoke(cursor: Cursor): FileItem {
        val path = cursor.getString(dataColumn)
        // The extension is the text after the last dot of the path: /music/song.mp3 splits into
        // [/music/song, mp3], giving mp3.
        return FileItem(
            cursor.getString(displayNameColumn).orEmpty(),
            path,
            path.split(".").lastOrNull().orEmpty(),
            // MediaStore stores the modification date in seconds
            cursor.getLong(dateColumn) * 1000,
            cursor.getLong(sizeColumn),
            cursor.getLong(durationColumn)
        )
    }
}
