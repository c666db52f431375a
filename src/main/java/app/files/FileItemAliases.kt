package app.files

import android.content.Context

// The names some callers use for getFolderTitle and describe in FileItems.kt.

fun folderTitle(context: Context, path: String): String = getFolderTitle(context, path)

/**
 * Context comes first here, unlike the extension forms in FileItemExtensions.kt.
 */
fun describeItem(context: Context, fileItem: FileItem): String = describe(context, fileItem)

/**
 * The plain-call form of File.getUriForFile in FileUris.kt.
 */
fun getUriForFile(file: java.io.File, context: Context): android.net.Uri = file.getUriForFile(context)
