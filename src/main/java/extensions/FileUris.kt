package extensions

import android.content.Context
import android.net.Uri
import app.files.getUriForFile
import java.io.File

/**
 * A content URI for this file through the app's FileProvider.
 */
fun File.getUriFromFilePath(context: Context): Uri = getUriForFile(context)
