/*
 * Implements the mediation custom-event banner listener interface; the constructor accepts an
 * adapter and a banner listener and keeps no reference to either.
 */
package app.ads.mediation;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.common.util.VisibleForTesting;

import ads.BannerAdListener;

@VisibleForTesting
public final class BannerListenerForwarder implements CustomEventBannerListener {
    public BannerListenerForwarder(
            final CustomEventAdapter adapter, BannerAdListener bannerAdListener) {
    }
}
