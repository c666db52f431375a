/*
 * Stand-in for an event of Firebase's event bus, under the name that the app's copy of that
 * library's code in app/features/splash/WrapperHolder.kt uses. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package app.events

class Event private constructor(
    @JvmField val kind: Int,
    @JvmField val value: String?,
    @JvmField val values: Array<String>?,
    @JvmField val flags: Int,
) {
    companion object {
        @JvmStatic
        fun create(kind: Int, value: String?, values: Array<String>?, flags: Int): Event =
            Event(kind, value, values, flags)
    }
}
