/*
 * Stand-in for ExoPlayer's track selector parameters, under the name that the app's copy of that
 * library's code in app/db/CursorMapper.java uses. Own code with only the members that copy uses;
 * the app never reaches it.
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
        /**
         * Ignores the bundle and initial; ExoPlayer's builder restores parameters from the bundle.
         */
        fun build() = Parameters()
    }
}
