package ad.bridge;

import com.adcolony.sdk.o_2;
import com.adcolony.sdk.u0_2;

/**
 * Routes a close message to the ad view; messages that fail the view's check are ignored.
 */
public class AdViewCloseHandler implements MessageListener {
    public final u0_2 adView;

    public AdViewCloseHandler(u0_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handleMessage(o_2 message) {
        if (u0_2.a(adView, message)) {
            adView.d();
        }
    }
}
