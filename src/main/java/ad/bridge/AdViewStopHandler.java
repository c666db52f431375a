package ad.bridge;

import com.adcolony.sdk.o_2;
import com.adcolony.sdk.u0_2;

/**
 * Routes a stop message to the ad view, but only when the message passes the view's check.
 */
public class AdViewStopHandler implements MessageListener {
    public final u0_2 adView;

    public AdViewStopHandler(u0_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handleMessage(o_2 message) {
        if (u0_2.a(adView, message)) {
            adView.c();
        }
    }
}
