/*
 * Stand-in for the Google Mobile Ads full-screen callback (play-services-ads is kept out of this
 * build); no ad is ever shown, so nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
