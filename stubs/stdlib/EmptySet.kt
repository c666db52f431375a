/*
 * Stand-in for the Kotlin library's EmptySet, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package stdlib

object EmptySet : Set<Any?> by emptySet()
