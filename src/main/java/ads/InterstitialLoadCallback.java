/*
 * Relays the outcome of an interstitial load to the mediation listener. A failure passes the load
 * error straight through. A success first stores the ad on the adapter, then attaches an
 * InterstitialContentCallback so later show and dismiss events reach the same listener, and only
 * then reports the load. The adapter and listener given here are the ones handed to that content
 * callback.
 */
package ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   @VisibleForTesting
   public final AbstractAdViewAdapter adapter;
   @VisibleForTesting
   public final MediationInterstitialListener listener;

   public InterstitialLoadCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadAdError) {
      this.listener.onAdFailedToLoad(this.adapter, loadAdError);
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      AbstractAdViewAdapter currentAdapter = this.adapter;
      // The adapter keeps the ad so it can be shown later; each successful load replaces the
      // previous one.
      currentAdapter.mInterstitialAd = ad;
      // The content callback is attached before onAdLoaded, so a listener that shows the ad at
      // once still receives its open and close events.
      ad.setFullScreenContentCallback(new InterstitialContentCallback(currentAdapter, this.listener));
      this.listener.onAdLoaded(this.adapter);
   }
}
