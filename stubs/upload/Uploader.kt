/*
 * Stand-in for datatransport's Uploader, under the name that the app's copy of that library's code
 * in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package upload

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

class Uploader(@JvmField val clientMetrics: ClientMetrics, @JvmField val eventStore: EventStore) {

    interface ClientMetrics {
        fun recordDropped(count: Long, reason: LogEventDropped.Reason, logSource: String)
    }

    interface EventStore {
        fun markProcessed(events: Iterable<*>)
    }
}
