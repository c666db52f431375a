/*
 * Stand-in for ExoPlayer's VideoFrameReleaseHelper, under the name that the app's copy of that
 * library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package video

class VideoFrameReleaseHelper {
    /**
     * Both start at 0 here; ExoPlayer starts them at C.TIME_UNSET.
     */
    @JvmField
    var vsyncDurationNs = 0L

    @JvmField
    var vsyncOffsetNs = 0L

    class DisplayHelper {
        interface Listener
    }
}
