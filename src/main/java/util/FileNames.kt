package util

// File-name helpers under the names the player and browser presenters call them by.

/**
 * The name after the last slash without its extension: "x/y/clip.mp4" gives "clip".
 */
fun String.getFileNameWithoutExtension(): String = app.util.getFileNameWithoutExtension(this)

/**
 * The file's format, the part after the last dot: "x/y/clip.mp4" gives "mp4".
 */
fun String.getFirstSegment(): String = substringAfterLast(".")

// The plain-call form next to the extension form below, kept apart on the JVM by its name.
@JvmName("isVideoExtension")
fun isVideoFile(fileExtension: String): Boolean = app.util.isVideoFile(fileExtension)

/**
 * The receiver goes in as the extension, e.g. "mp4", as in the plain-call form above.
 */
fun String.isVideoFile(): Boolean = app.util.isVideoFile(this)

fun String.isAudioFile(): Boolean = app.util.isAudioFile(this)
