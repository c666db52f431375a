package gallery

import app.files.FileItem
import app.files.FilesListHolder
import images.ImagesGridItem
import images.ImagesLinearItem

// The names the Images tab calls the shared list and its cells' dates by.

fun FilesListHolder.store(files: List<FileItem>) = setFiles(files)

val ImagesLinearItem.date: Long
    get() = modifiedDate

val ImagesGridItem.date: Long
    get() = modifiedDate
