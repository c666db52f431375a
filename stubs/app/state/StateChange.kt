/*
 * Stand-in for a state change of a library's state store, under the name that the app's copy of
 * that library's code in app/features/splash/WrapperHolder.kt uses. Own code with only the members
 * that copy uses; the app never reaches it.
 */
package app.state

class StateChange
