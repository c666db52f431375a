package app.files

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.util.isAudioFile
import app.util.isImageFile
import app.util.isVideoFile
import java.io.File

/**
 * A content URI for this file through the app's FileProvider. The authority is the application id
 * plus ".provider", as the manifest's provider declares it.
 */
fun File.getUriForFile(context: Context): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".provider", this)

/**
 * Removes this file's row from MediaStore, matched by its absolute path. From API 29 on the
 * collection is picked by extension (audio, video, image); otherwise, and for other files, the
 * external Files collection is used.
 */
fun File.removeFromMediaStore(context: Context) {
    val contentUri = when {
        // Below API 29 this branch is taken first, so the extension is never checked there.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> MediaStore.Files.getContentUri("external")
        isAudioFile(extension) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        isVideoFile(extension) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        isImageFile(extension) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Files.getContentUri("external")
    }
    // Rows match on the _data column by exact absolute path. No matching row means nothing is
    // deleted, and the returned count is ignored.
    context.contentResolver.delete(contentUri, "_data=?", arrayOf(absolutePath))
}
