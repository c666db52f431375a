/*
 * Stand-in for Firebase's Provider, under the name that the app's copy of that library's code in
 * app/db/DeferredCallback.java and app/db/CursorMapper.java uses. Own code with only the members
 * that copy uses; the app never reaches it.
 */
package deferred

interface Provider {
    fun get(): Any?
}
