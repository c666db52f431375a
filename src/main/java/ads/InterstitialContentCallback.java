/*
 * Forwards a loaded interstitial's show and dismiss events to the mediation listener, passing
 * along the adapter that owns the ad. InterstitialLoadCallback attaches one instance to each
 * interstitial it loads.
 */
package ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialContentCallback extends FullScreenContentCallback {
   @VisibleForTesting
   public final AbstractAdViewAdapter adapter;
   @VisibleForTesting
   public final MediationInterstitialListener listener;

   public InterstitialContentCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      // Dismissal maps to onAdClosed; full-screen events not overridden here keep
      // FullScreenContentCallback's own handling.
      this.listener.onAdClosed(this.adapter);
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      // Showing maps to onAdOpened, so each shown ad produces one open followed by one close.
      this.listener.onAdOpened(this.adapter);
   }
}
