/*
 * Contract for analytics back ends: AnalyticsManager calls initialize once at construction, before
 * any trackEvent call.
 */
package app.analytics

interface EventTracker {
    fun initialize()
    fun trackEvent(event: String, params: Map<String, Any>)
}
