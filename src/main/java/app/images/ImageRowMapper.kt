/*
 * Turns the current row of an image cursor into a FileItem, reading each value through column
 * indexes that the caller resolves once, so every row reuses them.
 */
package app.images

import android.database.Cursor

import app.files.FileItem

/**
 * Maps a cursor row from a `MediaStore.Images` database query to a `FileItem` object.
 */
class ImageRowMapper(
    private val pathColumn: Int,
    private val nameColumn: Int,
    private val dateColumn: Int,
    private val sizeColumn: Int) : (Cursor) -> FileItem {
    override fun invoke(cursor: Cursor): FileItem {
        val filePath = cursor.getString(pathColumn)
        // A path with no dot has no delimiter, so the whole path becomes the type.
        val fileExtension = filePath.substringAfterLast(".")
        val fileName = cursor.getString(nameColumn) ?: ""
        // The date column holds seconds, so it is multiplied by 1000 to get milliseconds; for
        // example, 1700 becomes 1700000.
        return FileItem(
            name = fileName,
            mUri = filePath,
            mimeType = fileExtension,
            dateModified = cursor.getLong(dateColumn) * 1000,
            size = cursor.getLong(sizeColumn)
        )
    }
}
