/*
 * Stand-in for ExoPlayer's FlagSet, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package media

class FlagSet(private val flags: IntArray) {
    fun size(): Int = flags.size

    fun get(index: Int): Int = flags[index]
}
