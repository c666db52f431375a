/*
 * Stand-in for AdMob's adapter base (com.google.ads.mediation, play-services-ads is kept out of
 * this build): only the interstitial slot that ads/InterstitialLoadCallback fills. It loads and
 * shows no ad.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
    public InterstitialAd mInterstitialAd;
}
