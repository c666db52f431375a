package app.db;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Set;

import app.features.splash.SplashRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Holds two values plus a kind fixed by the constructor that was called. Each interface method
 * casts first and second to the types its kind expects. Calling a method meant for a different
 * kind throws ClassCastException.
 */
public final class DeferredCallback implements
        OnCompleteListener<Boolean>
{
    public final Object first;
    public final Object second;
    public final int kind;

    private DeferredCallback(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public void onComplete(final Task task) {
        final ProducerScope pendingResult = (ProducerScope) this.first;
        final SplashRepository splashRepository = (SplashRepository) this.second;
        final Task task2 = (task);
        Set set;
        // The pending result is resumed once per completion, and a failed task resumes it with
        // EmptySet.
        if (task2.isSuccessful()) {
            final Set defaultFeatures = SplashRepository.Companion.getDefaultFeatures();
            final ArrayList list = new ArrayList<>();
            // The features are the "feature_" flags the fetched config switches on.
            for (final String key : splashRepository.getRemoteConfig().getKeysByPrefix("feature_")) {
                if (splashRepository.getRemoteConfig().getBoolean(key)) {
                    list.add(key);
                }
            }
            set = CollectionsKt.toSet(list);
        }
        else {
            set = EmptySet.INSTANCE;
        }
        ChannelsKt.trySendBlocking(pendingResult, set);
    }

    /**
     * Each constructor fixes the kind from its argument types. These numbers must stay in step
     * with the switch cases in the methods that use them.
     */
    public DeferredCallback(final ProducerScope pendingResult, final SplashRepository splashRepository) {
        this(3, (Object)pendingResult, (Object)splashRepository);
    }
}
