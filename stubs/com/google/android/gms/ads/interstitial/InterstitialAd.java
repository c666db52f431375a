/*
 * Stand-in for the Google Mobile Ads interstitial (play-services-ads is kept out of this build):
 * never loaded, never shown.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
