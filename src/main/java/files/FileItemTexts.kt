package files

import android.content.Context
import app.files.FileItem

// The names some presenters import app.files' item helpers by.

fun describeItem(context: Context, fileItem: FileItem): String = app.files.describe(context, fileItem)

fun iconForExtension(extension: String): Int = app.files.iconForExtension(extension)

/**
 * On the JVM this would clash with the top-level iconForExtension(String), which has the same
 * signature.
 */
@JvmName("iconOf")
fun String.iconForExtension(): Int = app.files.iconForExtension(this)

fun countFiles(path: String): Int = app.files.countFiles(path)
