/*
 * Stand-in for a player helper's listener, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package player

class PlayerHelper {
    interface Listener
}
