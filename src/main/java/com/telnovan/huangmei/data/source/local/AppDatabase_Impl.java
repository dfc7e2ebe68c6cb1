/*
 * Concrete Room database for the history and key_value tables. It builds the SQLite open helper,
 * whose delegate creates, drops, opens and validates the version-2 schema; it hands out each DAO
 * lazily, and it can empty both tables. On every open the delegate stores the SQLite handle in the
 * shared mDatabase field and starts invalidation tracking before user callbacks run. The identity
 * hash written into room_master_table when tables are created is the value RoomOpenHelper checks
 * on later opens.
 */
package com.telnovan.huangmei.data.source.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.HistoryDao;
import unnamed.HistoryDao_Impl;
import unnamed.KeyValueDao;
import unnamed.KeyValueDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO is built on first request and then reused; LazyKt.lazy defaults to synchronized mode,
   * so concurrent first calls still get a single instance.
   */
  public final Lazy historyDao = LazyKt.lazy(() -> new HistoryDao_Impl(this));

  public final Lazy keyValueDao = LazyKt.lazy(() -> new KeyValueDao_Impl(this));

  /**
   * The table shapes created here must match onValidateSchema column for column, or opening the
   * database fails validation.
   */
  static final String CREATE_KEY_VALUE = "CREATE TABLE IF NOT EXISTS `key_value` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))";
  /**
   * The composite key (objectId, type) allows one row per object and type pair, so the same
   * objectId can appear once under each type.
   */
  static final String CREATE_HISTORY = "CREATE TABLE IF NOT EXISTS `history` (`objectId` TEXT NOT NULL, `type` TEXT NOT NULL, `viewedAt` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`objectId`, `type`))";
  static final String IDENTITY_HASH = "6b1d0c7f3f3e2a9a4c1e5d8b0a7f2c11";

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so schema upgrades rely only on migrations added to
    // the builder.
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap shadowTables = new LinkedHashMap<>();
    LinkedHashMap viewTables = new LinkedHashMap<>();
    // Both tables are watched by name. There are no shadow or view tables, so both maps stay
    // empty.
    return new InvalidationTracker(this, shadowTables, viewTables, "history", "key_value");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The same hash is passed as both the current and the legacy identity, so a stored hash must
    // equal it for the open to pass.
    RoomOpenHelper callback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread because the deletes and VACUUM block.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      db.execSQL("DELETE FROM `history`");
      db.execSQL("DELETE FROM `key_value`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves the deletions out of the write-ahead log first. VACUUM then runs
      // only when no outer transaction is open, because SQLite cannot vacuum inside a transaction.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    LinkedHashMap typeConverters = new LinkedHashMap<>();
    Class historyDaoClass = HistoryDao.class;
    List noConverters = Collections.emptyList();
    // Both DAOs map to an empty converter list, meaning neither needs a type converter.
    typeConverters.put(historyDaoClass, noConverters);
    typeConverters.put(KeyValueDao.class, noConverters);
    return typeConverters;
  }

  @Override
  public final HistoryDao historyDao() {
    return (HistoryDao) historyDao.getValue();
  }

  @Override
  public final KeyValueDao keyValueDao() {
    return (KeyValueDao) keyValueDao.getValue();
  }

  /** Creates, opens and checks the schema of version 2 for Room's open helper. */
  static final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl db;

    AppDatabaseOpenDelegate(AppDatabase_Impl db) {
      // Version 2 is the number RoomOpenHelper compares with the file's stored version to decide
      // whether to create, migrate or open as is.
      super(2);
      this.db = db;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
      database.execSQL(CREATE_HISTORY);
      database.execSQL(CREATE_KEY_VALUE);
      database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so rerunning
      // creation only rewrites the hash.
      database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
      database.execSQL("DROP TABLE IF EXISTS `history`");
      database.execSQL("DROP TABLE IF EXISTS `key_value`");
      // This runs on a destructive migration: both tables are dropped first, then any registered
      // callbacks are told.
      if (db.mCallbacks != null) {
        for (androidx.room.RoomDatabase.Callback callback : db.mCallbacks) {
          callback.onDestructiveMigration(database);
        }
      }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
      if (db.mCallbacks != null) {
        for (androidx.room.RoomDatabase.Callback callback : db.mCallbacks) {
          callback.onCreate(database);
        }
      }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {
      // mDatabase must be set before the tracker is initialised, because tracking works on this
      // handle.
      db.mDatabase = database;
      db.internalInitInvalidationTracker(database);
      if (db.mCallbacks != null) {
        for (androidx.room.RoomDatabase.Callback callback : db.mCallbacks) {
          callback.onOpen(database);
        }
      }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
      // The fourth argument is the position in the primary key: objectId is 1 and type is 2,
      // matching PRIMARY KEY(objectId, type), while 0 marks a column outside the key.
      HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(4);
      historyColumns.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      historyColumns.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
      historyColumns.put("viewedAt", new TableInfo.Column("viewedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      historyColumns.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      TableInfo history = new TableInfo("history", historyColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo existingHistory = TableInfo.read(database, "history");
      // On any difference in columns, types, nullability or key order, the result is invalid and
      // Room fails the open with this expected/found text.
      if (!history.equals(existingHistory)) {
        return new RoomOpenHelper.ValidationResult(false, "history(unnamed.HistoryCacheEntity).\n Expected:\n" + history + "\n Found:\n" + existingHistory);
      }
      HashMap<String, TableInfo.Column> keyValueColumns = new HashMap<>(2);
      keyValueColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
      keyValueColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
      TableInfo keyValue = new TableInfo("key_value", keyValueColumns, new HashSet<>(0), new HashSet<>(0));
      TableInfo existingKeyValue = TableInfo.read(database, "key_value");
      if (!keyValue.equals(existingKeyValue)) {
        return new RoomOpenHelper.ValidationResult(false, "key_value(unnamed.CacheEntry).\n Expected:\n" + keyValue + "\n Found:\n" + existingKeyValue);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
