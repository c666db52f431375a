/*
 * Stand-in for the Google Mobile Ads banner size (play-services-ads is kept out of this build); see
 * AdView.kt.
 */
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
