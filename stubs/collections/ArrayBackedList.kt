/*
 * Stand-in for Guava's empty ImmutableList as that copy names it, a library internal with no public counterpart that the first commit's copy of that
 * library's code in app/db/CursorMapper.java names. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package collections

object ArrayBackedList {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
