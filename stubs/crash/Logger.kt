/*
 * Stand-in for Crashlytics' Logger, under the name that the app's copy of that library's code in
 * app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package crash

import android.util.Log

class Logger(private val tag: String) {

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }

    companion object {
        @JvmStatic
        val default = Logger("FirebaseCrashlytics")
    }
}
