/*
 * Stand-in for datatransport's SqliteEventStore, under the name that the app's copy of that
 * library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package persistence

class SqliteEventStore {

    interface Producer<T> {
        fun fetchData(): T
    }

    interface Function<T, U> {
        fun apply(o1: T): U
    }

    class Metadata(@JvmField val key: String, @JvmField val value: String)
}
