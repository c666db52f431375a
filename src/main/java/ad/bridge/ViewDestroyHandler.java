package ad.bridge;

import android.view.View;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.i_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.r_2;

/**
 * Removes a text view by id, looking in map d or map b depending on its editable flag.
 */
public class ViewDestroyHandler implements MessageListener {
    public final i_2 container;

    public ViewDestroyHandler(i_2 container) {
        this.container = container;
    }

    @Override
    public void handleMessage(o_2 message) {
        if (container.b(message)) {
            int target = b1_2.r(message.b, "id");
            View view = container.g.remove(target);
            // Unboxing the flag fails if the id was never created, because f.remove then returns
            // null.
            View button = container.f.remove(target) ? container.d.remove(target) : container.b.remove(target);
            // Both entries must exist; otherwise the failure is reported with the message name and
            // id.
            if (view != null && button != null) {
                container.removeView(button);
            } else {
                r_2 adcolony = g_2.d();
                adcolony.l().e(message.a, "" + target);
            }
        }
    }
}
