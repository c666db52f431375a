/*
 * Stand-in for the Google Mobile Ads initialisation listener (play-services-ads is kept out of this
 * build); app/ads/AdsInitListener implements it.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
