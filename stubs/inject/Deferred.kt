/*
 * Stand-in for Firebase's Deferred, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package inject

interface Deferred<T> {
    interface DeferredHandler<T> {
        fun onNativeComponentAvailable(b: Provider<T>)
    }
}
