/*
 * Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk), which is not served.
 * Own code with only the members this app calls. It is an ad service: it never loads or shows an
 * ad. init, load and show are accepted, and the loads and shows counted; no interstitial ever
 * becomes ready, so the listener is never called, and a banner stays an empty layout.
 */
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.sdk.InterstitialListener

object IronSource {

    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    @JvmStatic
    var interstitialListener: InterstitialListener? = null
        private set

    /** How many interstitial loads were asked for. */
    @JvmStatic
    var interstitialLoadRequests = 0
        private set

    @JvmStatic
    fun init(activity: Activity, appKey: String, vararg adUnits: AD_UNIT) {
    }

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener) {
        interstitialListener = listener
    }

    @JvmStatic
    fun removeInterstitialListener() {
        interstitialListener = null
    }

    @JvmStatic
    fun loadInterstitial() {
        interstitialLoadRequests++
    }

    /** How many interstitial shows were asked for. */
    @JvmStatic
    var interstitialShowRequests = 0
        private set

    /** Shows nothing: no interstitial is ever ready. */
    @JvmStatic
    fun showInterstitial() {
        interstitialShowRequests++
    }

    @JvmStatic
    fun createBanner(activity: Activity?, size: ISBannerSize): IronSourceBannerLayout =
        IronSourceBannerLayout(activity!!, size)

    /** Loads nothing: the banner layout stays empty. */
    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout) {
    }

    @JvmStatic
    fun onPause(activity: Activity) {
    }

    @JvmStatic
    fun onResume(activity: Activity) {
    }
}
