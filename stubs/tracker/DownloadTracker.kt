/*
 * Stand-in for a download tracker of Fetch2's, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package tracker

class DownloadTracker(@JvmField val downloadId: Int, @JvmField val callback: Callback) {

    @JvmField
    val queuedIds = mutableListOf<Int>()

    interface Callback {
        fun onDownloadChanged(file: String)
    }
}
