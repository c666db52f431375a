/*
 * Stand-in for IronSource's interstitial callbacks (com.ironsource.sdk:mediationsdk is not served);
 * see IronSource.kt.
 */
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.logger.IronSourceError

interface InterstitialListener {
    fun onInterstitialAdReady()
    fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError?)
    fun onInterstitialAdOpened()
    fun onInterstitialAdClosed()
    fun onInterstitialAdShowSucceeded()
    fun onInterstitialAdShowFailed(ironSourceError: IronSourceError?)
    fun onInterstitialAdClicked()
}
