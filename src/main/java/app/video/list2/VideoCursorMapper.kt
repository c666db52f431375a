/*
 * Turns one MediaStore video row into a FileItem using column indices fixed at construction, so
 * one mapper serves every row.
 */
package app.video.list2

import android.database.Cursor
import app.files.FileItem

class VideoCursorMapper(
    private val pathColumn: Int,
    private val nameColumn: Int,
    private val dateColumn: Int,
    private val sizeColumn: Int,
    private val durationColumn: Int
) : (Cursor) -> FileItem {

    override fun invoke(cursor: Cursor): FileItem {
        val path = cursor.getString(pathColumn)
        // The type is the text after the last dot, so /a/b.clip.mp4 gives mp4. A path with no dot
        // yields the whole path.
        val ext = path.split(".").lastOrNull() ?: ""
        val name = cursor.getString(nameColumn) ?: ""
        // DATE_MODIFIED is stored in seconds, so 1700 becomes 1700000 milliseconds.
        val modified = cursor.getLong(dateColumn) * 1000L
        val size = cursor.getLong(sizeColumn)
        val duration = cursor.getLong(durationColumn)
        return FileItem(
            name = name,
            path = path,
            type = ext,
            lastModified = modified,
            size = size,
            duration = duration
        )
    }
}
