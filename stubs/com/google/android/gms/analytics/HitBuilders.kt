/*
 * Stand-in for Google Analytics v4's hit builders (play-services-analytics is not served); see
 * GoogleAnalytics.kt.
 */
package com.google.android.gms.analytics

class HitBuilders {

    class EventBuilder {
        private val params = LinkedHashMap<String, String>().apply { put("&t", "event") }

        fun setCategory(category: String): EventBuilder = apply { params["&ec"] = category }

        fun setAction(action: String): EventBuilder = apply { params["&ea"] = action }

        fun setLabel(label: String): EventBuilder = apply { params["&el"] = label }

        fun setValue(value: Long): EventBuilder = apply { params["&ev"] = value.toString() }

        fun build(): Map<String, String> = LinkedHashMap(params)
    }
}
