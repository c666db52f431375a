/*
 * Stand-in for ExoPlayer's FlagSet, under the name that the app's copy of that library's code in
 * app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package media

class FlagSet(private val flags: IntArray) {
    fun size(): Int = flags.size

    fun get(index: Int): Int = flags[index]
}
