package ad.bridge;

import android.widget.FrameLayout;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.c1_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.u0_2;

/**
 * Moves and resizes the ad view from the x, y, width and height fields of a message.
 */
public class AdViewLayoutHandler implements MessageListener {
    public final u0_2 adView;

    public AdViewLayoutHandler(u0_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handleMessage(o_2 message) {
        if (u0_2.a(adView, message)) {
            c1_2 jsonObject = message.b;
            adView.i = b1_2.r(jsonObject, "x");
            adView.j = b1_2.r(jsonObject, "y");
            adView.k = b1_2.r(jsonObject, "width");
            adView.l = b1_2.r(jsonObject, "height");
            // Assumes the view sits in a FrameLayout; other parent params would fail this cast.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) adView.getLayoutParams();
            p.setMargins(adView.i, adView.j, 0, 0);
            p.width = adView.k;
            p.height = adView.l;
            adView.setLayoutParams(p);

            if (adView.z && adView.I != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (adView.a * 4), (int) (adView.a * 4));
                layoutParams.setMargins(0, adView.F.i - (int) (adView.a * 4), 0, 0);
                layoutParams.gravity = 0;
                adView.I.setLayoutParams(layoutParams);
            }
        }
    }
}
