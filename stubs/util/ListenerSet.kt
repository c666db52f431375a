/*
 * Stand-in for ExoPlayer's ListenerSet events (whose methods are invoke), under the name that the
 * app's copy of that library's code in app/db/FragmentObserver.kt uses. Own code with only the
 * members that copy uses; the app never reaches it.
 */
package util

import com.google.android.exoplayer2.util.ExoFlags

class ListenerSet {
    interface Event<T> {
        fun notifyMetadata(o1: T)
    }

    interface IterationFinishedEvent<T> {
        fun notifyTests(o1: T, b: ExoFlags)
    }
}
