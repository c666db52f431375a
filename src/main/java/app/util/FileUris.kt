package app.util

import android.content.Context
import android.net.Uri
import app.files.getUriForFile
import java.io.File

/**
 * Content uris of files, through the app's FileProvider.
 */
object FileUris {
    fun fromFile(file: File, context: Context): Uri = file.getUriForFile(context)
}
