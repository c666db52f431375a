/*
 * Carries one int and applies it in three ways: as the database version, as the argument of a DRM
 * session-acquired dispatch, and as the new repeat mode sent to a player listener.
 */
package app.db;

import androidx.arch.core.util.Function;
import com.google.android.exoplayer2.util.Consumer;
import media.ListenerSet;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RepeatModeNotifier
        implements Function, ListenerSet.Event, Consumer {
    public final int value;

    public RepeatModeNotifier(int value, int variant) {
        // Both branches store the same value, so variant has no effect on the instance.
        if (variant != 1) {
            this.value = value;
            return;
        }
        this.value = value;
    }

    @Override
    public Object apply(final Object o) {
        final SupportSQLiteDatabase db = (SupportSQLiteDatabase)o;
        db.setVersion(value);
        return null;
    }

    @Override
    public void accept(final Object o) {
        final com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)o;
        dispatcher.drmSessionAcquired(value);
    }

    @Override
    public void invoke(final Object o) {
        final com.google.android.exoplayer2.Player.EventListener listener = (com.google.android.exoplayer2.Player.EventListener)o;
        listener.onRepeatModeChanged(value);
    }
}
