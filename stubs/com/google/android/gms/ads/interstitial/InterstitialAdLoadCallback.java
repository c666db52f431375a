/*
 * Stand-in for the Google Mobile Ads interstitial load callback (play-services-ads is kept out of
 * this build); no interstitial is ever loaded, so it never hears of one.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
