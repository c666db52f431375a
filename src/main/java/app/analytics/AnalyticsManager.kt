/*
 * Sends each logged event to a fixed list of trackers, Firebase first and then Google Analytics.
 * Both are built and initialized once, when the manager is created, so callers log through this
 * one method.
 */
package app.analytics

import android.content.Context

class AnalyticsManager(
    context: Context,
) {

    /**
     * Trackers are created and initialized once per manager.
     */
    private val trackers = listOf<EventTracker>(
        FirebaseEventTracker(context),
        GoogleAnalyticsService(context),
    ).onEach { it.initialize() }

    fun logEvent(event: String, params: Map<String, Any> = emptyMap()) {
        trackers.forEach { tracker ->
            tracker.trackEvent(event, params)
        }
    }
}
