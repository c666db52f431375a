package app.files

import android.content.Context

// The extension-call forms of the helpers in FileItems.kt.

fun String.countFiles(): Int = countFiles(this)

fun String.iconForExtension(): Int = iconForExtension(this)

fun Context.describeItem(fileItem: FileItem): String = describe(this, fileItem)

fun Context.folderTitle(path: String): String = getFolderTitle(this, path)

/**
 * Exposes a property read as a function for callers that call getLayoutTypeFlow().
 */
fun FilesDataStore.getLayoutTypeFlow(): kotlinx.coroutines.flow.Flow<Int> = layoutTypeFlow
