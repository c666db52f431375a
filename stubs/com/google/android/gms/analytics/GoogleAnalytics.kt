/*
 * Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics), which is not
 * served. Own code with only the members this app calls. Nothing is sent anywhere: each Tracker
 * keeps the hits it is sent, in order.
 */
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor(val context: Context) {

    /** The trackers made so far, in order. */
    val trackers = mutableListOf<Tracker>()

    /** Makes a tracker from a tracker configuration (an XML resource). */
    fun newTracker(configResId: Int): Tracker = Tracker(configResId).also { trackers.add(it) }

    companion object {
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: GoogleAnalytics(context.applicationContext ?: context).also { instance = it }
    }
}
