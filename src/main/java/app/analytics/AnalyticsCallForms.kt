package app.analytics

import android.os.Bundle

// The other forms the media tabs log events in.

/**
 * Logs event with the bundle's entries as its parameters.
 */
fun AnalyticsManager.logEvent(event: String, params: Bundle) {
    // A key whose value is null is logged with an empty string, so every key of the bundle is
    // kept.
    logEvent(event, params.keySet().associateWith { params.get(it) ?: "" })
}

/**
 * Logs event with the single parameter key = value.
 */
fun AnalyticsManager.logEventWithParam(key: String, value: Any, event: String) {
    logEvent(event, mapOf(key to value))
}
