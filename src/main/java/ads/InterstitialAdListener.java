/*
 * Deprecated callback through which an interstitial mediation adapter reports that it failed to
 * receive an ad, with the error code.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.AdRequest.ErrorCode;

import com.google.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface InterstitialAdListener {
   void onFailedToReceiveAd(@RecentlyNonNull MediationInterstitialAdapter<?, ?> adapter, @RecentlyNonNull ErrorCode error);
}
