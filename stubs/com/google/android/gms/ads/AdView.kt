/*
 * Stand-in for the Google Mobile Ads banner (com.google.android.gms:play-services-ads), an ad
 * service kept out of this build. Own code with only the members this app calls. It never loads or
 * shows an ad: the view stays empty and remembers the size, unit id and requests it was given.
 */
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    private var size: AdSize? = null
    private var unitId: String? = null

    /** The requests given to [loadAd]; none of them is ever served. */
    val requests = mutableListOf<AdRequest>()

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun getAdSize(): AdSize? = size

    fun setAdUnitId(adUnitId: String) {
        unitId = adUnitId
    }

    fun getAdUnitId(): String? = unitId

    /** Loads nothing; see the file's header. */
    fun loadAd(adRequest: AdRequest) {
        requests.add(adRequest)
    }
}
