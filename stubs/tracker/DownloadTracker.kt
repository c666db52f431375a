/*
 * Stand-in for a download tracker of Fetch2's, under the name that the app's copy of that library's
 * code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package tracker

class DownloadTracker(@JvmField val downloadId: Int, @JvmField val callback: Callback) {

    @JvmField
    val queuedIds = mutableListOf<Int>()

    interface Callback {
        fun onDownloadChanged(file: String)
    }
}
