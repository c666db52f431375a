/*
 * Stand-in for datatransport's Uploader, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package upload

import metrics.DroppedEvent

class Uploader(@JvmField val clientMetrics: ClientMetrics, @JvmField val eventStore: EventStore) {

    interface ClientMetrics {
        fun recordDropped(count: Long, reason: DroppedEvent.Reason, logSource: String)
    }

    interface EventStore {
        fun markProcessed(events: Iterable<*>)
    }
}
