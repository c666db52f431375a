/*
 * Stand-in for Firebase's Provider, under the name that the app's copy of that library's code in
 * app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package inject

interface Provider<T> {
    fun get(): T
}
