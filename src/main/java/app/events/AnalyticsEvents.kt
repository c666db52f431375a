package app.events

import app.analytics.AnalyticsManager

/**
 * Logs an analytics event that carries one parameter.
 */
object AnalyticsEvents {
    fun logEventWithParam(key: String, value: Any, analyticsManager: AnalyticsManager, event: String) {
        // The value is passed as Any and is not converted to a string.
        analyticsManager.logEvent(event, mapOf(key to value))
    }
}
