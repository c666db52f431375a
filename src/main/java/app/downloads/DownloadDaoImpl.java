/*
 * Implements DownloadRepository over a Room table named `downloads`, turning DownloadEntity
 * objects into rows and back. The constructor prepares two entity adapters and three shared SQL
 * statements. Each write method runs its statement in its own transaction on Room's coroutine
 * executor and hands back Unit through the Continuation. observeDownloads returns a Flow that
 * queries again whenever the table changes, and getById reads a single row. Status values are
 * stored as text through statusToString and statusFromString, and the entity's lastModified field
 * is the value written to and read from the `_id` column.
 */
package app.downloads;

import android.database.Cursor;
import android.os.CancellationSignal;


import com.example.savefromNew.common.service.downloads.DownloadsManager;

import kotlin.coroutines.Continuation;


import kotlinx.coroutines.flow.Flow;




import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;


public final class DownloadDaoImpl implements DownloadRepository {

    /**
     * Backs every adapter, statement and query below; each write begins, marks and ends its
     * transaction on this object.
     */
    public final RoomDatabase database;

    /**
     * Used only by updateAll, so every entity passed there goes through an INSERT rather than an
     * UPDATE.
     */
    public final EntityInsertionAdapter<DownloadEntity> insertionAdapter;

    /**
     * Used only by update; it matches the row whose `_id` equals the entity's lastModified.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadEntity> updateAdapter;

    /**
     * Used only by clearAll, and it removes finished rows only, whatever the method name says.
     */
    public final SharedSQLiteStatement clearFinishedStatement;

    public final SharedSQLiteStatement deleteByIdStatement;

    public final SharedSQLiteStatement setStatusStatement;

    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        // The bind order must follow the column list in createQuery below: status first, then the
        // sizes and time, the four strings, the two flags, the path, and `_id` last.
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                DownloadEntity entity = (DownloadEntity) o;
                // A null status is stored as SQL NULL; any other state is stored as its name
                // through statusToString.
                if (entity.status == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, DownloadDaoImpl.statusToString(DownloadDaoImpl.this, entity.status));
                }
                statement.bindLong(2, entity.downloadedSize);
                statement.bindLong(3, entity.totalSize);
                statement.bindLong(4, entity.remainingTime);
                if (entity.url == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.url);
                }
                if (entity.domain == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.domain);
                }
                if (entity.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.name);
                }
                if (entity.extension == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.extension);
                }
                // Booleans are stored as 1 or 0; the read side treats any non-zero value as true,
                // so a stored 2 also reads back as true.
                statement.bindLong(9, entity.hasAudio ? 1 : 0);
                statement.bindLong(10, entity.needConvert ? 1 : 0);
                if (entity.filePath == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.filePath);
                }
                // lastModified fills the twelfth slot, which is the `_id` column in the query.
                statement.bindLong(12, entity.lastModified);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends a lastModified of 0 as NULL for `_id`, while any other value
                // is written as given. With OR ABORT, a constraint conflict fails the statement
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `downloads` (`status`,`downloaded_size`,`total_size`,`remaining_time`,`url`,`domain`,`name`,`extension`,`has_audio`,`need_convert`,`file_path`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Binds the same twelve columns as the insert adapter, plus a thirteenth slot for the
        // WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                DownloadEntity entity = (DownloadEntity) o;
                if (entity.status == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, DownloadDaoImpl.statusToString(DownloadDaoImpl.this, entity.status));
                }
                statement.bindLong(2, entity.downloadedSize);
                statement.bindLong(3, entity.totalSize);
                statement.bindLong(4, entity.remainingTime);
                if (entity.url == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.url);
                }
                if (entity.domain == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.domain);
                }
                if (entity.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.name);
                }
                if (entity.extension == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.extension);
                }
                statement.bindLong(9, entity.hasAudio ? 1 : 0);
                statement.bindLong(10, entity.needConvert ? 1 : 0);
                if (entity.filePath == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.filePath);
                }
                // lastModified is bound twice: once as the new `_id` value, so the key stays
                // unchanged, and once to pick the row in WHERE `_id` = ?.
                statement.bindLong(12, entity.lastModified);
                statement.bindLong(13, entity.lastModified);
            }

            @Override
            public String createQuery() {
                // If no row has that `_id`, nothing changes and no error is raised.
                return "UPDATE OR ABORT `downloads` SET `status` = ?,`downloaded_size` = ?,`total_size` = ?,`remaining_time` = ?,`url` = ?,`domain` = ?,`name` = ?,`extension` = ?,`has_audio` = ?,`need_convert` = ?,`file_path` = ?,`_id` = ? WHERE `_id` = ?";
            }
        };
        this.clearFinishedStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Rows whose status is NULL or any state other than SUCCESS and ERROR stay,
                // because NULL == 'SUCCESS' is not true in SQL.
                return "DELETE FROM downloads WHERE status == 'SUCCESS' OR status == 'ERROR'";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // If no row has the id, zero rows are deleted and no error is raised.
                return "DELETE FROM downloads WHERE _id == ?";
            }
        };
        this.setStatusStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Changes only the status column of the row with the given id.
                return "UPDATE downloads SET status = ? WHERE _id = ?";
            }
        };
    }

    /**
     * The instance argument is only null-checked; the mapping depends on the state alone. The
     * result is the exact text stored in the status column, and clearAll's SQL and
     * statusFromString depend on that same text.
     */
    public static String statusToString(final DownloadDaoImpl _this, final DownloadsManager.DownloadState state) {
        Objects.requireNonNull(_this);

        // null maps to null, and the callers then bind SQL NULL themselves.
        if (state == null) {
            return null;
        }
        switch (state) {
            case PENDING:
                return "PENDING";
            case PREPARING:
                return "PREPARING";
            case RUNNING:
                return "RUNNING";
            case PAUSED:
                return "PAUSED";
            case ERROR:
                return "ERROR";
            case CONVERTING:
                return "CONVERTING";
            case SUCCESS:
                return "SUCCESS";
            default:
                // Reached only by an enum constant missing from the cases above, so adding a state
                // to DownloadState without a case here makes every write of that state throw.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
        }
    }

    /**
     * Inverse of statusToString. Matching is exact and case-sensitive, so "success" does not map
     * to SUCCESS.
     */
    public static DownloadsManager.DownloadState statusFromString(final DownloadDaoImpl _this, final String value) {
        Objects.requireNonNull(_this);

        // A NULL status column reads back as a null state, not as an error.
        if (value == null) {
            return null;
        }
        return switch (value) {
            case "PENDING" -> DownloadsManager.DownloadState.PENDING;
            case "PREPARING" -> DownloadsManager.DownloadState.PREPARING;
            case "RUNNING" -> DownloadsManager.DownloadState.RUNNING;
            case "PAUSED" -> DownloadsManager.DownloadState.PAUSED;
            case "ERROR" -> DownloadsManager.DownloadState.ERROR;
            case "CONVERTING" -> DownloadsManager.DownloadState.CONVERTING;
            case "SUCCESS" -> DownloadsManager.DownloadState.SUCCESS;
            // Any unknown text in a status column throws here, which fails the whole read in
            // observeDownloads or getById, not just that row.
            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        };
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // true asks Room to run the callable as a transaction on its transaction dispatcher, so
        // this write is queued after the writes already waiting there.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                // The shared statement is taken before the transaction starts and always released
                // in finally, so the next call can reuse it even after a failure.
                SupportSQLiteStatement statement = DownloadDaoImpl.this.clearFinishedStatement.acquire();
                // Room's guard against opening this blocking transaction from inside a suspending
                // one.
                DownloadDaoImpl.this.database.assertNotSuspendingTransaction();
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Deletes only rows with status SUCCESS or ERROR; running statuses such as
                    // RUNNING or PAUSED stay.
                    statement.executeUpdateDelete();
                    // Without this call, endTransaction in finally rolls the delete back; if
                    // executeUpdateDelete throws, this call is skipped and the delete is rolled
                    // back.
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.endTransaction();
                    DownloadDaoImpl.this.clearFinishedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<DownloadEntity>> observeDownloads() {
        // The query has no arguments and is reused for every emission of the Flow, so it is
        // released only in finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM downloads", 0);
        // false means no transaction; the String array makes Room rerun call and emit a new list
        // whenever the `downloads` table is written, for example by any write method here.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"downloads"}, new Callable() {
            @Override
            public Object call() throws Exception {
                // The null cancellation signal means a query already started runs to completion
                // even if the collector is cancelled.
                Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are looked up once per query; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_size");
                    int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
                    int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_time");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                    int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "has_audio");
                    int _cursorIndexOfNeedConvert = CursorUtil.getColumnIndexOrThrow(_cursor, "need_convert");
                    int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    // The list size is taken from the row count; an empty table gives an empty
                    // list, not null.
                    List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DownloadsManager.DownloadState _tmpStatus;
                        // getString on a NULL status gives null, which statusFromString turns into
                        // a null state.
                        _tmpStatus = DownloadDaoImpl.statusFromString(DownloadDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
                        final long _tmpDownloadedSize;
                        _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
                        final long _tmpTotalSize;
                        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                        final long _tmpRemainingTime;
                        _tmpRemainingTime = _cursor.getLong(_cursorIndexOfRemainingTime);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpDomain;
                        if (_cursor.isNull(_cursorIndexOfDomain)) {
                            _tmpDomain = null;
                        } else {
                            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpExtension;
                        if (_cursor.isNull(_cursorIndexOfExtension)) {
                            _tmpExtension = null;
                        } else {
                            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                        }
                        final boolean _tmpHasAudio;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasAudio);
                        // SQLite stores booleans as integers, so 0 maps to false and any other
                        // value to true.
                        _tmpHasAudio = _tmp != 0;
                        final boolean _tmpNeedConvert;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedConvert);
                        _tmpNeedConvert = _tmp_1 != 0;
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final DownloadEntity _item;
                        _item = new DownloadEntity(_tmpStatus, _tmpDownloadedSize, _tmpTotalSize, _tmpRemainingTime, _tmpUrl, _tmpDomain, _tmpName, _tmpExtension, _tmpHasAudio, _tmpNeedConvert, _tmpFilePath);
                        // `_id` is not passed to the constructor; it is read back into
                        // lastModified, matching how both adapters bind that field into `_id`.
                        _item.lastModified = _cursor.getLong(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a conversion throws, such as an unknown status
                    // in statusFromString.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The shared query is released only when this callable is garbage collected,
                // because the Flow may call it again at any time before then.
                query.release();
            }
        });
    }

    @Override
    public Object updateAll(final List<DownloadEntity> entities, Continuation<? super Unit> continuation) {
        // Runs as a single transaction, so either all entities are written or none are.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                DownloadDaoImpl.this.database.assertNotSuspendingTransaction();
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter<DownloadEntity> adapter = DownloadDaoImpl.this.insertionAdapter;
                    // Each entity goes through INSERT OR ABORT. If one insert conflicts, the
                    // exception skips setTransactionSuccessful, and endTransaction then rolls back
                    // the rows inserted earlier in this call. An empty list commits an empty
                    // transaction.
                    adapter.insert(entities);
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending without setTransactionSuccessful rolls back, so this finally block
                    // both closes the transaction and undoes any partial work.
                    DownloadDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final DownloadEntity entity, Continuation<? super Unit> continuation) {
        // Runs on the transaction dispatcher, like the other writes.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                DownloadDaoImpl.this.database.assertNotSuspendingTransaction();
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Applies the UPDATE to the row whose `_id` matches the entity's lastModified;
                    // the row count it returns is ignored.
                    DownloadDaoImpl.this.updateAdapter.handle(entity);
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long l, Continuation<? super Unit> continuation) {
        // Uses the same pattern as clearAll: acquire the shared statement, run it in a
        // transaction, release it in finally.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement statement = DownloadDaoImpl.this.deleteByIdStatement.acquire();
                // Binding happens outside the transaction because it only fills the statement and
                // touches no data.
                statement.bindLong(1, l);
                DownloadDaoImpl.this.database.assertNotSuspendingTransaction();
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Deleting a missing id affects zero rows and still commits normally.
                    statement.executeUpdateDelete();
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.endTransaction();
                    // Released after endTransaction, so the statement is not handed to another
                    // call while this transaction is still open.
                    DownloadDaoImpl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object setStatusById(final long id, final DownloadsManager.DownloadState status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                // Only the status column changes; sizes, time and path stay as stored.
                SupportSQLiteStatement statement = DownloadDaoImpl.this.setStatusStatement.acquire();
                // A null status writes SQL NULL, and clearAll will then never remove that row.
                if (status == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, DownloadDaoImpl.statusToString(DownloadDaoImpl.this, status));
                }
                // An id with no row makes the update change nothing, without error.
                statement.bindLong(2, id);
                DownloadDaoImpl.this.database.assertNotSuspendingTransaction();
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    // Sizes, time and path keep their stored values because only the status column
                    // is set.
                    statement.executeUpdateDelete();
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.endTransaction();
                    DownloadDaoImpl.this.setStatusStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final long id, Continuation<? super DownloadEntity> continuation) {
        try {
            // One argument slot, filled by the id in the next line.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM downloads WHERE _id = ?", 1);
            query.bindLong(1, id);
            // Passed to Room so that cancelling the calling coroutine also cancels the running
            // query.
            CancellationSignal cancellationSignal = new CancellationSignal();
            Callable<DownloadEntity> callable = new Callable<DownloadEntity>() {

                @Override
                public DownloadEntity call() throws Exception {
                    final Cursor _cursor = DBUtil.query(DownloadDaoImpl.this.database, query, false, null);
                    try {
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfDownloadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_size");
                        final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
                        final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_time");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
                        final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "has_audio");
                        final int _cursorIndexOfNeedConvert = CursorUtil.getColumnIndexOrThrow(_cursor, "need_convert");
                        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final DownloadEntity _result;
                        // Only the first row is read; if no row matches, the method returns null
                        // instead of throwing.
                        if (_cursor.moveToFirst()) {
                            final DownloadsManager.DownloadState _tmpStatus;
                            _tmpStatus = DownloadDaoImpl.statusFromString(DownloadDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
                            final long _tmpDownloadedSize;
                            _tmpDownloadedSize = _cursor.getLong(_cursorIndexOfDownloadedSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final long _tmpRemainingTime;
                            _tmpRemainingTime = _cursor.getLong(_cursorIndexOfRemainingTime);
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            }
                            final String _tmpDomain;
                            if (_cursor.isNull(_cursorIndexOfDomain)) {
                                _tmpDomain = null;
                            } else {
                                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpExtension;
                            if (_cursor.isNull(_cursorIndexOfExtension)) {
                                _tmpExtension = null;
                            } else {
                                _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                            }
                            final boolean _tmpHasAudio;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfHasAudio);
                            _tmpHasAudio = _tmp != 0;
                            final boolean _tmpNeedConvert;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedConvert);
                            _tmpNeedConvert = _tmp_1 != 0;
                            final String _tmpFilePath;
                            if (_cursor.isNull(_cursorIndexOfFilePath)) {
                                _tmpFilePath = null;
                            } else {
                                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                            }
                            _result = new DownloadEntity(_tmpStatus, _tmpDownloadedSize, _tmpTotalSize, _tmpRemainingTime, _tmpUrl, _tmpDomain, _tmpName, _tmpExtension, _tmpHasAudio, _tmpNeedConvert, _tmpFilePath);
                            // As in observeDownloads, the `_id` column ends up in lastModified.
                            _result.lastModified = _cursor.getLong(_cursorIndexOfId);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        // The query is released after a single use, unlike the one in
                        // observeDownloads, which is reused by its Flow.
                        query.release();
                    }
                }
            };
            // Inside an open transaction the query runs directly; otherwise it is launched on the
            // query dispatcher and the cancellation signal follows the caller's cancellation.
            // (inTransaction = true: as a @Transaction query it runs on the transaction dispatcher,
            // after the writes already queued there.)
            return CoroutinesRoom.execute(this.database, true, cancellationSignal, callable, continuation);
        } catch (Throwable throwable) {
            // Any throwable raised while setting up or starting the query is thrown again as it
            // is, without wrapping, even though the method declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast does nothing at runtime, so the original throwable
        // escapes as it is. The RuntimeException return type only lets callers write throw, and
        // the method never returns.
        throw (T) thrown;
    }
}
