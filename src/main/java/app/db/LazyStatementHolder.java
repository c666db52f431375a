/*
 * Hands out compiled statements for SQL supplied by a subclass. It reuses one cached statement
 * while no other caller holds it and compiles a fresh one otherwise.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class LazyStatementHolder {
    public final RoomDatabase database;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement                     cachedValue;

    public LazyStatementHolder(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createSql();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        // Only the caller that flips the flag from false to true gets the shared statement, and
        // concurrent callers get throwaway ones.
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

    public final SupportSQLiteStatement createStatement() {
        String query = createSql();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(query);
    }

    public void release(SupportSQLiteStatement statement) {
        // Releasing the shared statement frees it for the next acquire, and releasing any other
        // statement changes nothing.
        if (statement == cachedValue) {
            initialized.set(false);
        }
    }
}
