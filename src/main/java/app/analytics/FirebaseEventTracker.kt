/*
 * Forwards events to Firebase Analytics, turning the parameter map into a Bundle. Initialize has
 * nothing to set up because the Firebase instance is fetched when the tracker is constructed.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.os.bundleOf

class FirebaseEventTracker(
    context: Context,
) : EventTracker {

    var firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: String, params: Map<String, Any>) {
        // Each map entry becomes one Bundle pair, and an empty map gives an empty Bundle. bundleOf
        // throws IllegalArgumentException for a value type that a Bundle cannot hold.
        val paramsBundle = bundleOf(*params.map { it.key to it.value }.toTypedArray())
        firebaseAnalytics.logEvent(event, paramsBundle)
    }


    override fun initialize() {

    }
}
