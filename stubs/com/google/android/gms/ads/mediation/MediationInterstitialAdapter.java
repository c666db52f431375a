/*
 * Stand-in for the Google Mobile Ads interstitial adapter type (play-services-ads is kept out of
 * this build): the adapter that MediationInterstitialListener hears about; it shows no ad.
 */
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
