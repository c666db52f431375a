/*
 * Stand-in for ExoPlayer's VideoFrameReleaseHelper, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package video

class VideoFrameReleaseHelper {
    @JvmField
    var vsyncDurationNs = 0L

    @JvmField
    var vsyncOffsetNs = 0L

    class DisplayHelper {
        interface Listener
    }
}
