/*
 * Stand-in for datatransport's WorkInitializer, under the name that the app's copy of that
 * library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package scheduling

import persistence.EventStore

class WorkInitializer(@JvmField val eventStore: EventStore, @JvmField val workScheduler: WorkScheduler) {

    interface WorkScheduler {
        fun schedule(context: Any?, attemptNumber: Int)
    }
}
