package ad.bridge;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.c1_2;
import com.adcolony.sdk.e_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.u0_2;

/**
 * Answers a volume message by setting the player volume on the owner and replying with success.
 */
public class VolumeListener implements MessageListener {
    public final u0_2 owner;

    public VolumeListener(u0_2 owner) {
        this.owner = owner;
    }

    /* ad.bridge.MessageListener */
    @Override
    public void onMessage(o_2 message) {
        // The owner decides whether this message is meant for it; other messages are ignored
        // without a reply.
        if (u0_2.a(this.owner, message)) {
            u0_2 target = this.owner;
            // Without w set, no volume is applied and no reply is sent.
            if (target.w) {
                float volume = (float) b1_2.p(message.b, "volume");
                e_2 state = g_2.d().o;
                target.K.setVolume(volume, volume);
                c1_2 json = new c1_2();
                b1_2.n(json, "success", true);
                message.a(json).b();
            }
        }
    }
}
