/*
 * Stand-in for Google Analytics v4's Tracker (play-services-analytics is not served); see
 * GoogleAnalytics.kt. It keeps every hit it is sent.
 */
package com.google.android.gms.analytics

class Tracker internal constructor(val configResId: Int) {

    /** The hits sent to this tracker, in order. */
    val hits = mutableListOf<Map<String, String>>()

    private var rate = 100.0

    /** The percentage of hits to sample, as set by the app. */
    val sampleRate: Double
        get() = rate

    fun setSampleRate(sampleRate: Double) {
        rate = sampleRate
    }

    fun send(params: Map<String, String>) {
        hits.add(HashMap(params))
    }
}
