package gallery

import app.files.FileItem
import app.files.FilesListHolder

// The name the Images tab calls the shared list by.

fun FilesListHolder.store(files: List<FileItem>) = setFiles(files)
