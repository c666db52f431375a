package com.example.savefromNew.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.downloads.DownloadDaoImpl;
import app.downloads.DownloadRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The Room database behind Room.databaseBuilder(context, Database.class, name): Room finds it by
 * the name Database_Impl. It holds the one `downloads` table that DownloadDaoImpl reads and writes.
 */
public final class Database_Impl extends Database {

    /**
     * volatile, so the unlocked read in dao() sees an instance that was fully built inside the
     * lock.
     */
    private volatile DownloadRepository downloadRepository;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version. The identity hash "downloads-1", given twice below,
        // must equal the hash stored in room_master_table, or Room refuses to open the file.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `_id` is AUTOINCREMENT, so an insert that binds 0 (nullif) gets a fresh id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`status` TEXT, `downloaded_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `remaining_time` INTEGER NOT NULL, `url` TEXT, `domain` TEXT, `name` TEXT, `extension` TEXT, `has_audio` INTEGER NOT NULL, `need_convert` INTEGER NOT NULL, `file_path` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay equal to the one passed to RoomOpenHelper when the schema
                // changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'downloads-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs only on a destructive migration, and every stored download row is lost.
                db.execSQL("DROP TABLE IF EXISTS `downloads`");
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Assigned before the tracker and callbacks run, so they see the open database.
                mDatabase = db;
                // The invalidation tracker is what re-runs observeDownloads after each write.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 12 matches the twelve columns. Each column's type, notNull flag
                // and primary-key position must match the CREATE statement, or validation fails.
                final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(12);
                columns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("downloaded_size", new TableInfo.Column("downloaded_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("remaining_time", new TableInfo.Column("remaining_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("has_audio", new TableInfo.Column("has_audio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("need_convert", new TableInfo.Column("need_convert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id is nullable but sits at primary-key position 1, matching INTEGER PRIMARY KEY
                // in the table.
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo expected = new TableInfo("downloads", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing = TableInfo.read(db, "downloads");
                // On a false result, Room rejects the database and reports this
                // expected-versus-found text.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "downloads(app.downloads.DownloadEntity).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "downloads-1", "downloads-1");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Watching `downloads` is what lets queries that observe this table re-run after writes to
        // it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "downloads");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `downloads`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends and moves WAL pages into the main
            // file so VACUUM can shrink it. VACUUM cannot run inside a transaction, hence the
            // check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadRepository dao() {
        // Double-checked locking: the first call builds DownloadDaoImpl once, and later calls skip
        // the lock.
        if (downloadRepository != null) {
            return downloadRepository;
        }
        synchronized (this) {
            if (downloadRepository == null) {
                downloadRepository = new DownloadDaoImpl(this);
            }
            return downloadRepository;
        }
    }
}
