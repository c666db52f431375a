package ad.bridge;

import android.view.View;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.i_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.r0_2;
import com.adcolony.sdk.r_2;
import com.adcolony.sdk.x0_2;

/**
 * Removes a child view by id from both the view map g and the map c.
 */
public class ViewRemoveHandler implements MessageListener {
    public final i_2 container;

    public ViewRemoveHandler(i_2 container) {
        this.container = container;
    }

    @Override
    public void handleMessage(final o_2 message) {
        if (container.b(message)) {
            r0_2.s(new Runnable() {
                @Override
                public void run() {
                    // The id is read inside the runnable, so message must stay unchanged until it
                    // runs.
                    int target = b1_2.r(message.b, "id");
                    r_2 adcolony = g_2.d();

                    View view = container.g.remove(target);
                    x0_2 m_view = container.c.remove(target);

                    // Both maps must hold the id; otherwise nothing is removed from the layout and
                    // the failure is reported with the message name and id.
                    if (m_view != null && view != null) {
                        adcolony.q().a(m_view.u_3);
                        container.removeView(m_view);
                    } else {
                        adcolony.l().e(message.a, "" + target);
                    }
                }
            });
        }
    }
}
