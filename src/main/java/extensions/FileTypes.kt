package extensions

import android.view.View
import androidx.annotation.ColorRes
import app.util.setBackgroundTint as tintBackground

// The names the document cells import app.util's file-type checks and tint by.

fun isAudioFile(fileExtension: String): Boolean = app.util.isAudioFile(fileExtension)

fun isVideoFile(fileExtension: String): Boolean = app.util.isVideoFile(fileExtension)

fun isImageFile(fileExtension: String): Boolean = app.util.isImageFile(fileExtension)

fun isFolder(mimeType: String): Boolean = app.util.isFolder(mimeType)

/**
 * app.util's function is imported under an alias because this one has the same name and would
 * otherwise call itself.
 */
fun View.setBackgroundTint(@ColorRes colorPreference: Int) = tintBackground(colorPreference)
