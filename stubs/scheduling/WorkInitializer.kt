/*
 * Stand-in for datatransport's WorkInitializer, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package scheduling

import persistence.EventStore

class WorkInitializer(@JvmField val eventStore: EventStore, @JvmField val workScheduler: WorkScheduler) {

    interface WorkScheduler {
        fun schedule(context: Any?, attemptNumber: Int)
    }
}
