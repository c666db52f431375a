/*
 * Sends events as Google Analytics hits. Each event name is split into a category prefix taken
 * from RequestStatus and an action, and the parameter map goes in as the label. Session-start
 * events go to their own tracker and all others to the main one. Initialize must run first,
 * because until then both trackers are null and trackEvent silently sends nothing.
 */
package app.analytics

import android.content.Context
import com.example.savefromNew.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import status.RequestStatus

class GoogleAnalyticsService(
    context: Context,
) : EventTracker {

    private val analytics = GoogleAnalytics.getInstance(context)

    private var mainTracker: Tracker? = null
    private var sessionTracker: Tracker? = null

    override fun initialize() {
        // The main tracker's sample rate is a percentage, so only 10 percent of clients report
        // through it; the session tracker keeps its configured rate.
        mainTracker = analytics.newTracker(R.xml.tracker_main).also {
            it.setSampleRate(10.0)
        }
        sessionTracker = analytics.newTracker(R.xml.tracker_session_start)
    }

    override fun trackEvent(event: String, params: Map<String, Any>) {
        // The first RequestStatus whose category name prefixes the event wins, so the order of
        // values() settles overlapping prefixes.
        val category =
            RequestStatus.values().firstOrNull { event.startsWith(RequestStatus.categoryName(it)) }
        // For example, if the category name were "abc", the event "abc_open" would drop 4
        // characters and leave the action "open". With no match, the category is empty and the
        // whole event name is the action.
        val categoryName = category?.let { RequestStatus.categoryName(it) }.orEmpty()
        // The action is the event name without the category prefix and its separator.
        val eventWithoutCategory = event.drop(categoryName.length + 1)
            // With no category there is no prefix to drop.
            .let { if (category == null) event else it }
        val eventBuilder = HitBuilders.EventBuilder()
            .setCategory(categoryName)
            .setAction(eventWithoutCategory)
            .setLabel("$params")
            .build()
        // The match is exact, so "app_session_start" reaches only the session tracker and never
        // the main one.
        if (event == "app_session_start") {
            sessionTracker?.send(eventBuilder)
        } else {
            mainTracker?.send(eventBuilder)
        }
    }
}
