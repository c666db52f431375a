package analytics

import app.analytics.AnalyticsManager

object AnalyticsEvents {
    /**
     * Logs event with the one parameter key = value.
     */
    fun logEvent(key: String, value: String, analyticsManager: AnalyticsManager, event: String) {
        // The parameter order differs from the manager's: here the event name comes last.
        analyticsManager.logEvent(event, mapOf(key to value))
    }
}
