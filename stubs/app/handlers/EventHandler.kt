/*
 * Stand-in for an event handler of Firebase's event bus, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/features/splash/WrapperHolder.kt names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package app.handlers

import app.values.EventValue

interface EventHandler {
    fun onEmpty(): Array<String>
    fun onValue(value: EventValue)
    fun onValues(values: Array<String>): Array<String>
    fun onValuesIgnored(values: Array<String>)
}
