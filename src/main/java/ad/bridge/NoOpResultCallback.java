package ad.bridge;

import com.adcolony.sdk.x_2;

/**
 * Result callback that discards the snapshot, for callers that do not wait on the result.
 */
public class NoOpResultCallback implements ResultCallback<CacheSnapshot> {
    /**
     * artContext is accepted and ignored.
     */
    public NoOpResultCallback(x_2 artContext) {}

    @Override
    public void onResult(CacheSnapshot result) {}
}
