/*
 * Stand-in for the Google Mobile Ads request (play-services-ads is kept out of this build); see
 * AdView.kt.
 */
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
