/*
 * Stand-in for the SDK's androidx.annotation.RecentlyNonNull (it ships in the Android SDK's
 * android.jar, which Robolectric's android-all lacks): a marker read by nothing at run time.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
