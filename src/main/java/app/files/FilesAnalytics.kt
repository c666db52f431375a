package app.files

import analytics.AnalyticsEvents
import app.analytics.AnalyticsManager

/**
 * Logs event with the one parameter key = value.
 */
fun logEvent(key: String, value: String, analyticsManager: AnalyticsManager, event: String) =
    AnalyticsEvents.logEvent(key, value, analyticsManager, event)
