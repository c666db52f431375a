package ad.bridge;

import com.adcolony.sdk.b1_2;
import com.adcolony.sdk.o_2;
import com.adcolony.sdk.u0_2;

/**
 * Seeks the video to a time in seconds, only once the ad view is checked and w is set.
 */
public class VideoSeekHandler implements MessageListener {
    public final u0_2 adView;

    public VideoSeekHandler(u0_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handleMessage(o_2 message) {
        if (u0_2.a(adView, message) && adView.w) {
            if (adView.s) {
                adView.s = false;
            }

            // The message is kept so the seek-complete callback can answer it.
            adView.N = message;
            int aTime = b1_2.r(message.b, "time");
            // Durations are compared in whole seconds; for example 15900 ms becomes 15.
            int vDuration = adView.K.getDuration() / 1000;

            adView.K.setOnSeekCompleteListener(adView);
            adView.K.seekTo(aTime * 1000);

            // s is set when the seek target equals the truncated duration.
            if (vDuration == aTime) {
                adView.s = true;
            }
        }
    }
}
