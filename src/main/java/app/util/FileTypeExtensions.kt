package app.util

// The extension-call forms of the file-type checks in CommonExtensionsKt.kt, for callers that
// write ext.isAudioFile() rather than isAudioFile(ext).

fun String.isAudioFile(): Boolean = isAudioFile(this)

/**
 * isVideoFile(this) passes an argument, so it resolves to the top-level check rather than to this
 * extension.
 */
fun String.isVideoFile(): Boolean = isVideoFile(this)

fun String.isImageFile(): Boolean = isImageFile(this)

fun String.isMediaFile(): Boolean = isMediaFile(this)

fun String.isVideoOrImage(): Boolean = isVideoOrImage(this)

fun String.isFolder(): Boolean = isFolder(this)

/**
 * The two-argument call resolves to the top-level getMimeType, not to this extension.
 */
fun android.net.Uri.getMimeType(context: android.content.Context): String? = getMimeType(this, context)

/**
 * The extension of the file at this path, without the dot ("" when it has none).
 */
fun String.fileExtension(): String = java.io.File(this).extension
