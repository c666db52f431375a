package app.video.list2

import app.files.FileItem

/**
 * The video cursor mapper names the extension "type" and the date "lastModified".
 */
fun FileItem(name: String, path: String, type: String, lastModified: Long, size: Long, duration: Long) =
    FileItem(name, path, type, lastModified, size, duration)
