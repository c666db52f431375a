/*
 * Stand-in for ExoPlayer's track selector parameters, a library internal with no public counterpart that the first commit's copy of that
 * library's code in app/db/CursorMapper.java names. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package selection

import android.os.Bundle
import com.google.android.exoplayer2.g_2

class TrackSelector {
    class Parameters : g_2 {
        companion object {
            @JvmField
            val DEFAULT = Parameters()
        }
    }

    class ParametersBuilder(bundle: Bundle, initial: Parameters?) {
        fun build() = Parameters()
    }
}
