/*
 * Deprecated callback through which a banner mediation adapter reports that it failed to receive
 * an ad, with the error code.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.AdRequest.ErrorCode;

import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerAdListener {
    void onFailedToReceiveAd(@RecentlyNonNull MediationBannerAdapter<?, ?> adapter, @RecentlyNonNull ErrorCode error);
}
