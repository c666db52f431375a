/*
 * Stand-in for ExoPlayer's bundleable types (Bundleable and its creator, Format,
 * PlaybackParameters, ThumbRating, track group info, the player listener and clipping properties),
 * under the name that the app's copy of that library's code in app/db/CursorMapper.java uses. Own
 * code with only the members that copy uses; the app never reaches it.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import source.TrackGroup

/** Bundle keys of these types are the field numbers in base 36. */
private fun key(field: Int): String = Integer.toString(field, 36)

interface g_2 {
    fun interface a_2<T> {
        fun f(bundle: Bundle): T
    }
}

class o_2 : g_2 {
    companion object {
        @JvmField
        val H: g_2.a_2<o_2> = g_2.a_2 { o_2() }
    }
}

class x_2(@JvmField val speed: Float, @JvmField val pitch: Float) : g_2 {
    companion object {
        @JvmStatic
        fun a(field: Int): String = key(field)
    }
}

class h0_2 private constructor(@JvmField val rated: Boolean, @JvmField val thumbsUp: Boolean) : g_2 {
    constructor() : this(false, false)
    constructor(thumbsUp: Boolean) : this(true, thumbsUp)

    companion object {
        @JvmStatic
        fun a(field: Int): String = key(field)
    }
}

class j0_2 {
    class a_2(
        @JvmField val group: TrackGroup,
        @JvmField val trackSupport: IntArray,
        @JvmField val trackType: Int,
        @JvmField val trackSelected: BooleanArray,
    ) : g_2 {
        companion object {
            @JvmStatic
            fun a(field: Int): String = key(field)

            @JvmField
            val e: g_2.a_2<a_2> = g_2.a_2 { bundle ->
                val group = TrackGroup.CREATOR.f(bundle.getBundle(a(0))!!)
                a_2(group, bundle.getIntArray(a(1)) ?: IntArray(group.length), bundle.getInt(a(2), -1),
                    bundle.getBooleanArray(a(3)) ?: BooleanArray(group.length))
            }
        }
    }
}

interface y_2 {
    interface c_2 {
        fun onSeekProcessed()
    }
}

class r_2 {
    class d_2(
        @JvmField val startPositionMs: Long,
        @JvmField val endPositionMs: Long,
        @JvmField val relativeToLiveWindow: Boolean,
        @JvmField val relativeToDefaultPosition: Boolean,
        @JvmField val startsAtKeyFrame: Boolean,
    ) : g_2 {
        class a_2 {
            @JvmField var a = 0L
            @JvmField var b = Long.MIN_VALUE
            @JvmField var c = false
            @JvmField var d = false
            @JvmField var e = false

            fun a(): d_2 = d_2(a, b, c, d, e)
        }

        companion object {
            @JvmStatic
            fun a(field: Int): String = key(field)
        }
    }
}
