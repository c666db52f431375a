/*
 * Stand-in for datatransport's Logging, under the name that the app's copy of that library's code
 * in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package logging

import android.util.Log

object Logging {
    @JvmStatic
    fun debug(tag: String, format: String, arg: Any?) {
        Log.d(tag, String.format(format, arg))
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}
