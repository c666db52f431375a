/*
 * Stand-in for ExoPlayer's Cue, under the name that the app's copy of that library's code in
 * app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package text

import android.graphics.Bitmap
import android.text.Layout
import com.google.android.exoplayer2.g_2

/**
 * No check on text and bitmap here; ExoPlayer's Cue requires exactly one of them.
 */
class Caption(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
    @JvmField val tag: Any?,
) : g_2 {
    companion object {
        @JvmStatic
        fun fieldKey(field: Int): String = Integer.toString(field, 36)
    }
}
