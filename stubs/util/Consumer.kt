/*
 * Stand-in for ExoPlayer's Consumer, under the name that the app's copy of that library's code in
 * app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package util

interface Consumer<T> {
    fun notifyFailure(o1: T)
}
