/*
 * Implements the mediation custom-event interstitial listener interface; the constructor takes two
 * adapter arguments and an interstitial listener, and stores none of them in a field.
 */
package app.ads.mediation;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

import ads.InterstitialAdListener;

@VisibleForTesting
public final class InterstitialListenerForwarder implements CustomEventInterstitialListener {
    public InterstitialListenerForwarder(
            final CustomEventAdapter adapter,
            final CustomEventAdapter customEventAdapter,
            final InterstitialAdListener interstitialAdListener) {
    }
}
