/*
 * Stand-in for an event handler of Firebase's event bus, under the name that the app's copy of that
 * library's code in app/features/splash/WrapperHolder.kt uses. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package app.handlers

import app.values.EventValue

interface EventHandler {
    fun onEmpty(): Array<String>
    fun onValue(value: EventValue)
    fun onValues(values: Array<String>): Array<String>
    fun onValuesIgnored(values: Array<String>)
}
