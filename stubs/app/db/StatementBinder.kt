/*
 * Stand-in for Room's auto-closing statement binder, under the name that the app's copy of that
 * library's code in app/db/DeferredCallback.java uses. Own code with only the members that copy
 * uses; the app never reaches it.
 */
package app.db

class StatementBinder {
    class PendingQuery(@JvmField val sql: String, @JvmField val bindArgs: List<Any?>)
}
