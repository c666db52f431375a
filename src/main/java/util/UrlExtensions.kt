package util

// The extension-call forms of app.util's URL helpers, as the browser's presenters write them.

fun String.extractHost(): String = app.util.extractHost(this)

/**
 * Both delegate unchanged, so their rules on odd input are app.util's.
 */
fun String.getSourceName(): String = app.util.getSourceName(this)
