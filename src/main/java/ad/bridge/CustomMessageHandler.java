package ad.bridge;

import com.adcolony.sdk.c1_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.r0_2;

/**
 * Receives custom messages and hands them to the listener registered for their type.
 */
public class CustomMessageHandler implements MessageListener {
    public CustomMessageHandler() {
        // Registers itself at construction, so creating an instance is enough to start receiving
        // messages.
        g_2.c("CustomMessage.controller_send", this);
    }

    @Override
    public void handleMessage(o_2 message) {
        c1_2 jsonObject = message.b;
        final String type = jsonObject.p("type");
        final String text = jsonObject.p("message");
        // Listener lookup and callback run through r0_2.s; a RuntimeException thrown by a listener
        // is swallowed there, and a type with no listener is dropped.
        r0_2.s(new Runnable() {
            @Override
            public void run() {
                try {
                    CustomMessageListener cmListener = g_2.d().q.get(type);
                    if (cmListener != null) {
                        cmListener.onCustomMessage(new CustomMessage(type, text, 0));
                    }
                } catch (RuntimeException e) {}
            }
        });
    }
}
