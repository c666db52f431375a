package app.db;

import arch.Function;
import media.Consumer;
import media.ListenerSet;
import sqlite.Database;

/**
 * value is the database version in apply, the argument to the dispatcher in accept, and the repeat
 * mode in invoke.
 */
public final class RepeatModeNotifier
        implements Function, ListenerSet.Event, Consumer {
    public final int value;

    public RepeatModeNotifier(int value, int variant) {
        // variant does not change the stored value; both paths assign it the same way.
        if (variant != 1) {
            this.value = value;
            return;
        }
        this.value = value;
    }

    @Override
    public Object apply(final Object o) {
        final Database db = (Database)o;
        db.setVersion(value);
        return null;
    }

    @Override
    public void accept(final Object o) {
        final com.google.android.exoplayer2.drm.c_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.c_2.a_2)o;
        dispatcher.d(value);
    }

    @Override
    public void invoke(final Object o) {
        final com.google.android.exoplayer2.y_2.c_2 listener = (com.google.android.exoplayer2.y_2.c_2)o;
        listener.onRepeatModeChanged(value);
    }
}
