package util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * File-system path behind a uri string: a content uri is looked up in its DATA column, a file uri
 * gives its path, and anything unreadable falls back to the uri's own path (or the string itself).
 */
fun String.provideUriPath(context: Context): String {
    // A string with no scheme parses to a uri with a null scheme, so it skips the query and goes
    // to the path fallback.
    val uri = Uri.parse(this)
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // A row whose DATA value is null is skipped, so the uri's path is returned
                    // instead.
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))?.let { return it }
                }
            }
        } catch (e: Exception) {
            // A provider that refuses the query or has no DATA column lands here and falls through
            // to the path.
            e.printStackTrace()
        }
    }
    return uri.path ?: this
}
