/*
 * Stand-in for the Google Mobile Ads interstitial mediation listener (play-services-ads is kept out
 * of this build): the events ads/InterstitialLoadCallback and ads/InterstitialContentCallback pass
 * on.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError error);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
