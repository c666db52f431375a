package ad.bridge;

import com.adcolony.sdk.x_2;

import java.util.concurrent.CountDownLatch;

/**
 * Stores a single result in slot 0 and releases one waiter on the latch.
 */
public class LatchResultCallback implements ResultCallback<CacheSnapshot> {
    public final CacheSnapshot[] results;
    public final CountDownLatch latch;

    /**
     * artContext is accepted but not kept.
     */
    public LatchResultCallback(x_2 artContext, CacheSnapshot[] results, CountDownLatch latch) {
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onResult(CacheSnapshot result) {
        // The slot is written before countDown, so a thread that wakes from await sees the result.
        results[0] = result;
        latch.countDown();
    }
}
