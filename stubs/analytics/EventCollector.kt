/*
 * Stand-in for ExoPlayer's AnalyticsCollector, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package analytics

import android.util.SparseArray

class EventCollector {
    @JvmField
    val eventInfos = SparseArray<PlaybackListener.EventInfo>()
}
