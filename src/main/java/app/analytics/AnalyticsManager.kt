package app.analytics

import android.content.Context

class AnalyticsManager(
    context: Context,
) {

    /**
     * Trackers are created once per manager, and initialize is never called here, so each tracker
     * must work without it.
     */
    private val trackers = listOf<EventTracker>(
        FirebaseEventTracker(context),
        GoogleAnalyticsService(context),
    )

    /**
     * Every tracker gets the same event name and params, in list order.
     */
    fun logEvent(event: String, params: Map<String, Any> = emptyMap()) {
        trackers.forEach { tracker ->
            tracker.trackEvent(event, params)
        }
    }
}
