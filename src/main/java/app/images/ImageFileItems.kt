package app.images

import app.files.FileItem

/**
 * The image row mapper names the path "mUri", the extension "mimeType" and the date
 * "dateModified".
 */
fun FileItem(name: String, mUri: String, mimeType: String, dateModified: Long, size: Long) =
    FileItem(name, mUri, mimeType, dateModified, size, 0L)
