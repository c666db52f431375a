/*
 * Packs many small callbacks into one class that stores a kind and two captured objects, first and
 * second. Each public constructor fixes the kind from its argument types, and each interface
 * method casts first and second to those types. A caller must therefore call the method that
 * matches the constructor used, or a ClassCastException follows. Branches run a prepared SQL
 * statement, dispatch playback events to listeners, chain two deferred handlers, complete a task
 * source, update an uploader's store or metrics, and send enabled remote-config feature keys as a
 * set on a channel.
 */
package app.db;

import android.util.SparseArray;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import analytics.EventCollector;
import analytics.PlaybackListener;
import app.features.splash.SplashRepository;
import androidx.arch.core.util.Function;
import audio.AudioOptions;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import deferred.Deferred;
import deferred.Provider;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import media.FlagSet;
import media.ListenerSet;
import metadata.MetadataList;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import registry.Registry;
import report.ReportJson;
import reports.SessionReport;
import sqlite.Database;
import sqlite.Program;
import state.PlaybackState;
import kotlin.collections.CollectionsKt;
import stdlib.EmptySet;
import store.ReportStore;
import transport.event.FailureCallback;
import upload.Uploader;
import video.VideoDimensions;

public final class DeferredCallback implements
        Function,
        OnCompleteListener<Boolean>,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        Deferred.Handler,
        FailureCallback
{
    /**
     * These are captured inputs whose types depend on kind; the constructors below show each
     * pairing.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Only the public constructors below call this, each with a fixed kind from 3 to 16. Only
     * apply, the one-argument invoke and execute switch on kind.
     */
    private DeferredCallback(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public Object apply(Object db) {
        // Kind 0 runs raw SQL with its arguments and returns null. Any other kind compiles a
        // pending query and returns what the captured function produces from the bound statement.
        switch (this.kind) {
            case 0: {
                final String sql = (String) first;
                final Object[] args = (Object[]) second;
                ((Database) db).execSQL(sql, args);
                return null;
            }
            default: {
                final StatementBinder.PendingQuery query = (StatementBinder.PendingQuery) first;
                final Function function = (Function) second;
                final Program statement = ((Database) db).compileStatement(query.sql);
                // SQLite bind positions start at 1, so list index k binds slot k + 1. For bindArgs
                // [5L, null, "x"], this binds long 5 to slot 1, null to slot 2 and "x" to slot 3.
                // Only null, Long, Double, String and byte[] are bound, so a value of another
                // type, such as an Integer, leaves its slot unbound.
                for (int k = 0; k < query.bindArgs.size(); ++k) {
                    final Object value = query.bindArgs.get(k);
                    final int sqlIndex = k + 1;
                    if (value == null) {
                        statement.bindNull(sqlIndex);
                    }
                    else if (value instanceof Long) {
                        statement.bindLong(sqlIndex, (Long) value);
                    }
                    else if (value instanceof Double) {
                        statement.bindDouble(sqlIndex, (Double) value);
                    }
                    else if (value instanceof String) {
                        statement.bindString(sqlIndex, (String) value);
                    }
                    else if (value instanceof byte[]) {
                        statement.bindBlob(sqlIndex, (byte[]) value);
                    }
                }
                // The function receives the statement with its arguments already bound and decides
                // how to run it.
                return function.apply(statement);
            }
        }
    }

    @Override
    public void invoke(final Object o) {
        // Where default sits in the source does not matter: it comes before cases 12, 7 and 9 but
        // runs only when no case matches. That covers kind 14 and any kind without a case.
        switch (this.kind) {
            case 6: {
                final PlaybackState playbackState = (PlaybackState) this.first;
                final TrackSelectionArray selections = (TrackSelectionArray) this.second;
                final Player.EventListener listener = (Player.EventListener)o;
                // This is the only branch that passes values on: the state's track groups plus the
                // captured selections.
                listener.onTracksChanged(playbackState.trackGroups, selections);
                return;
            }
            case 11: {
                final PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                final Player.Commands commands = (Player.Commands) this.second;
                final PlaybackListener listener = (PlaybackListener)o;
                listener.onAvailableCommandsChanged();
                return;
            }
            case 10: {
                final PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                final AudioOptions audioOptions = (AudioOptions) this.second;
                final PlaybackListener listener = (PlaybackListener)o;
                listener.onAudioOptionsChanged();
                return;
            }
            default: {
                final PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                final VideoDimensions dimensions = (VideoDimensions) this.second;
                final PlaybackListener listener = (PlaybackListener)o;
                // The video branch fires the size callback first and the dimensions callback
                // second.
                listener.onVideoSizeChanged();
                final int width = dimensions.width;
                listener.onVideoDimensionsChanged();
                return;
            }
            case 12: {
                final PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                final MetadataList metadata = (MetadataList) this.second;
                final PlaybackListener listener = (PlaybackListener)o;
                listener.onMetadata();
                return;
            }
            case 7: {
                final PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                final ExoPlaybackException playbackException = (ExoPlaybackException) this.second;
                final PlaybackListener listener = (PlaybackListener)o;
                listener.onPlayerError();
                return;
            }
            case 9: {
                final PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.first;
                final PlaybackParameters parameters = (PlaybackParameters) this.second;
                final PlaybackListener listener = (PlaybackListener)o;
                listener.onPlaybackParametersChanged();
            }
        }
    }

    @Override
    public void handle(final Provider provider) {
        // Runs the first handler and then the second with the same provider. If the first throws,
        // the second is not reached.
        final Deferred.Handler firstHandler = (Deferred.Handler) this.first;
        final Deferred.Handler secondHandler = (Deferred.Handler) this.second;
        final int registryCounter = Registry.counter;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public void invoke(final Object o, final FlagSet flags) {
        final EventCollector collector = (EventCollector) this.first;
        final Player player = (Player) this.second;
        final PlaybackListener listener = (PlaybackListener)o;
        // Copies the collector's event info for each flag into a new array sized to the flag
        // count. A flag with no stored event info makes requireNonNull throw before onEvents is
        // called, so every flag needs an entry.
        final SparseArray<PlaybackListener.EventInfo> clone = collector.eventInfos;
        final SparseArray<PlaybackListener.EventInfo> sparseArray = new SparseArray<PlaybackListener.EventInfo>(flags.size());
        for (int i = 0; i < flags.size(); ++i) {
            final int flag = flags.get(i);
            final PlaybackListener.EventInfo copied = clone.get(flag);
            Objects.requireNonNull(copied);
            sparseArray.append(flag, copied);
        }
        listener.onEvents();
    }

    @Override
    public void onFailure(final Exception e) {
        final TaskCompletionSource source = (TaskCompletionSource) this.first;
        final SessionReport report = (SessionReport) this.second;
        final ReportJson reportJson = ReportStore.REPORT_JSON;
        // A non-null exception fails the task, and otherwise the report becomes its result. The
        // try variants return false instead of throwing when the task is already complete, so a
        // second completion is ignored.
        if (e != null) {
            source.trySetException(e);

        }
        else {
            source.trySetResult(report);

        }
    }

    @Override
    public Object execute() {
        // Kind 4 marks the given events processed. Every other kind, in practice kind 5, records
        // each queued entry as dropped, passing the entry's Integer value, the invalid-payload
        // reason and its String key.
        switch (this.kind) {
            default: {
                final Uploader uploader = (Uploader) this.first;
                final Map queue = (Map) this.second;
                Objects.requireNonNull(uploader);
                for (final Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) queue.entrySet()) {
                    uploader.clientMetrics.recordDropped(entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
            case 4: {
                final Uploader uploader = (Uploader) this.first;
                final Iterable iterable = (Iterable) this.second;
                uploader.eventStore.markProcessed(iterable);
                return null;
            }
        }
    }

    @Override
    public void onComplete(final Task task) {
        final ProducerScope pendingResult = (ProducerScope) this.first;
        final SplashRepository splashRepository = (SplashRepository) this.second;
        final Task task2 = (task);
        Set set;
        // A failed fetch sends an empty set instead of failing, so each call sends one set either
        // way. trySendBlocking blocks this thread until the channel takes the value or is closed.
        // For example, feature_a true and feature_b false send {feature_a}.
        if (task2.isSuccessful()) {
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
     * Kind 15 is used by handle.
     */
    public DeferredCallback(final Deferred.Handler firstHandler, final Deferred.Handler secondHandler) {
        this(15, (Object)firstHandler, (Object)secondHandler);
    }
    /**
     * Kind 16 is used by onFailure.
     */
    public DeferredCallback(final TaskCompletionSource source, final SessionReport report) {
        this(16, (Object)source, (Object)report);
    }
    /**
     * Kinds 4 and 5 both feed execute: an iterable marks events processed and a map records drops.
     */
    public DeferredCallback(final Uploader uploader, final Iterable iterable) {
        this(4, (Object)uploader, (Object)iterable);
    }
    public DeferredCallback(final Uploader uploader, final Map map) {
        this(5, (Object)uploader, (Object)map);
    }
    /**
     * Kind 6 and kinds 7 and 9 to 14, apart from 13, feed the one-argument invoke.
     */
    public DeferredCallback(final PlaybackState playbackState, final TrackSelectionArray selections) {
        this(6, (Object)playbackState, (Object)selections);
    }
    /**
     * Kind 3 is used by onComplete.
     */
    public DeferredCallback(final ProducerScope pendingResult, final SplashRepository splashRepository) {
        this(3, (Object)pendingResult, (Object)splashRepository);
    }
    /**
     * Kind 13 is used by the two-argument invoke.
     */
    public DeferredCallback(final EventCollector collector, final Player player) {
        this(13, (Object)collector, (Object)player);
    }
    public DeferredCallback(final PlaybackListener.EventInfo eventInfo, final ExoPlaybackException ex) {
        this(7, (Object)eventInfo, (Object)ex);
    }
    public DeferredCallback(final PlaybackListener.EventInfo eventInfo, final PlaybackParameters parameters) {
        this(9, (Object)eventInfo, (Object)parameters);
    }
    public DeferredCallback(final PlaybackListener.EventInfo eventInfo, final AudioOptions audioOptions) {
        this(10, (Object)eventInfo, (Object)audioOptions);
    }
    public DeferredCallback(final PlaybackListener.EventInfo eventInfo, final Player.Commands commands) {
        this(11, (Object)eventInfo, (Object)commands);
    }
    public DeferredCallback(final PlaybackListener.EventInfo eventInfo, final MetadataList metadata) {
        this(12, (Object)eventInfo, (Object)metadata);
    }
    public DeferredCallback(final PlaybackListener.EventInfo eventInfo, final VideoDimensions dimensions) {
        this(14, (Object)eventInfo, (Object)dimensions);
    }
}
