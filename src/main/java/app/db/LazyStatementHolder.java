package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.Statement;

/**
 * Keeps one compiled statement that a single holder at a time may reuse. Concurrent acquirers get
 * their own uncached statements instead.
 */
public abstract class LazyStatementHolder {
    public final BaseDatabase database;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile Statement                     cachedValue;

    public LazyStatementHolder(BaseDatabase database) {
        this.database = database;
    }

    public abstract String createSql();

    public Statement acquire() {
        database.checkThread();
        // Only the caller that flips the flag from false to true gets the cached statement. The
        // statement is compiled lazily on first use.
        boolean canShare = initialized.compareAndSet(false, true);
        if (canShare) {
            if (cachedValue == null) {
                cachedValue = createStatement();
            }
            return cachedValue;
        } else {
            return createStatement();
        }
    }

    public final Statement createStatement() {
        String query = createSql();
        database.checkThread();
        database.checkTransaction();
        return database.openHelper.getWritableDatabase().compileStatement(query);
    }

    /**
     * Only returning the cached statement frees it for reuse. Other statements do not change the
     * flag.
     */
    public void release(Statement statement) {
        if (statement == cachedValue) {
            initialized.set(false);
        }
    }
}
