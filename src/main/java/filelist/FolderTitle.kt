package filelist

import android.content.Context
import app.files.getFolderTitle

/**
 * The folder's name for a title, as getFolderTitle in FileItems.kt gives it.
 */
fun folderTitle(context: Context, path: String): String = getFolderTitle(context, path)
