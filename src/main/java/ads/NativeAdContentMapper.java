package ads;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

/**
 * Copies the fields of a loaded native ad onto this mapper, so the mediation layer can render it.
 */
public final class NativeAdContentMapper extends UnifiedNativeAdMapper {
   public NativeAdContentMapper(UnifiedNativeAd ad) {
      this.setHeadline(ad.getHeadline());
      this.setImages(ad.getImages());
      this.setBody(ad.getBody());
      this.setIcon(ad.getIcon());
      this.setCallToAction(ad.getCallToAction());
      this.setAdvertiser(ad.getAdvertiser());
      this.setStarRating(ad.getStarRating());
      this.setStore(ad.getStore());
      this.setPrice(ad.getPrice());
      this.zzb(ad.zza());
      // With both overrides set to true, the mapper takes over impression recording and click
      // handling from the SDK.
      this.setOverrideImpressionRecording(true);
      this.setOverrideClickHandling(true);
      // The video controller is passed on as well, so video playback can be controlled through the
      // mapper.
      this.zza(ad.getVideoController());
   }

   @Override
   public final void trackViews(View view, Map<String, View> clickableViews, Map<String, View> nonClickableViews) {
      if (view instanceof zzg) {
         throw null;
      } else {
         zze registeredView = (zze) zze.zza.get(view);
         if (registeredView != null) {
            throw null;
         }
      }
   }
}
