/*
 * Stand-in for datatransport's EventStore, under the name that the app's copy of that library's
 * code in app/db/FragmentObserver.kt and app/db/CursorMapper.java uses. Own code with only the
 * members that copy uses; the app never reaches it.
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
