package ads;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import adcompat.AdTargetingInfo;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequestOptions {
   /**
    * The arguments are only declared; the constructor keeps none of them.
    */
   public AdRequestOptions(@RecentlyNonNull Date date, @RecentlyNonNull AdTargetingInfo targetingInfo,
                           @RecentlyNonNull Set<String> keywords, boolean testing,
                           @RecentlyNonNull Location location) {
   }
}
