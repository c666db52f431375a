package ad.bridge;

import android.view.View;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.i_2;
import com.adcolony.sdk.o_2;

import java.util.Objects;

/**
 * Removes a child view by the id carried in the message.
 */
public class ViewRemovalListener implements MessageListener {
    public final i_2 owner;

    public ViewRemovalListener(i_2 owner) {
        this.owner = owner;
    }

    /* ad.bridge.MessageListener */
    @Override
    public void onMessage(o_2 message) {
        if (this.owner.b(message)) {
            i_2 container = this.owner;
            Objects.requireNonNull(container);
            int viewId = b1_2.r(message.b, "id");
            // Both maps are removed from before checking, so an id found in only one map is still
            // dropped from that map.
            View view = container.g.remove(Integer.valueOf(viewId));
            ViewBase remove = container.e.remove(Integer.valueOf(viewId));
            if (view != null && remove != null) {
                container.removeView(remove);
            } else {
                // When either map lacked the id, the id is reported through l().e instead of
                // removing a view.
                g_2.d().l().e(message.a, "" + viewId);
            }
        }
    }
}
