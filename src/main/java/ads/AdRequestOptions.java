/*
 * Deprecated holder for ad request targeting options, built from a birth date, gender, keyword
 * set, testing flag and location passed to its constructor.
 */
package ads;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.AdRequest.Gender;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequestOptions {
   public AdRequestOptions(@RecentlyNonNull Date date, @RecentlyNonNull Gender gender,
                           @RecentlyNonNull Set<String> keywords, boolean testing,
                           @RecentlyNonNull Location location) {
   }
}
