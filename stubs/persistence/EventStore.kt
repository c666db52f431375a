/*
 * Stand-in for datatransport's EventStore, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt and app/db/CursorMapper.java name. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package persistence

import transport.event.Encoding

interface EventStore {
    fun cleanUp(): Int

    fun loadActiveContexts(): Iterable<Any?>

    interface Mapper {
        fun apply(input: Any?): Any?
    }

    companion object {
        @JvmField
        val ENCODING = Encoding("proto")
    }
}
