/*
 * Stand-in for ExoPlayer's TrackGroup, under the name that the app's copy of that library's code in
 * app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package source

import com.google.android.exoplayer2.g_2
import com.google.android.exoplayer2.o_2
import media.BundleUtil

/**
 * Accepts zero formats; ExoPlayer's TrackGroup rejects an empty one.
 */
class TrackGroup(vararg formats: o_2) : g_2 {
    @JvmField
    val length = formats.size

    companion object {
        @JvmField
        val CREATOR: g_2.a_2<TrackGroup> = g_2.a_2 { bundle ->
            val formats = BundleUtil.fromBundleList(o_2.H, bundle.getParcelableArrayList<android.os.Bundle>("0"), emptyList())
            TrackGroup(*formats.toTypedArray())
        }
    }
}
