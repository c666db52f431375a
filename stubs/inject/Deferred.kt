/*
 * Stand-in for Firebase's Deferred, under the name that the app's copy of that library's code in
 * app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package inject

interface Deferred<T> {
    interface DeferredHandler<T> {
        fun onNativeComponentAvailable(b: Provider<T>)
    }
}
