package ad.bridge;

import android.view.View;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.u0_2;

/**
 * Shows or hides the ad view from a message's visible flag.
 */
public class AdViewVisibilityHandler implements MessageListener {
    public final u0_2 adView;

    public AdViewVisibilityHandler(u0_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handleMessage(o_2 message) {
        if (u0_2.a(adView, message)) {
            // Anything other than visible true hides the view with INVISIBLE, so it keeps its
            // layout space.
            if (b1_2.l(message.b, "visible")) {
                adView.setVisibility(View.VISIBLE);
                if (adView.z && adView.I != null) {
                    adView.I.setVisibility(View.VISIBLE);
                }
            } else {
                adView.setVisibility(View.INVISIBLE);
                if (adView.z && adView.I != null) {
                    adView.I.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
