/*
 * Receives the Mobile Ads initialization-complete callback through one shared instance; the
 * handler ignores the status it is given and only reads App.instance.
 */
package app.ads;

import com.example.savefromNew.App;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

  public static final AdsInitListener INSTANCE = new AdsInitListener();

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    App app = App.instance;
  }
}
