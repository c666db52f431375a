/*
 * Stand-in for Fetch2's result callback (com.tonyodev.fetch2core.Func, whose method is call), a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package fetchcore

interface Func<T> {
    fun handleStatus(o1: T)
}
