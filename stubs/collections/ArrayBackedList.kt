/*
 * Stand-in for Guava's empty ImmutableList, under the name that the app's copy of that library's
 * code in app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package collections

object ArrayBackedList {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
