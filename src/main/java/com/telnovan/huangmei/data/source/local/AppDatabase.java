/*
 * Abstract Room database that exposes one DAO for the history table and one for key_value, plus a
 * process-wide instance slot and a migration object.
 */
package com.telnovan.huangmei.data.source.local;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import unnamed.HistoryDao;
import unnamed.KeyValueDao;

public abstract class AppDatabase extends RoomDatabase {
  /**
   * Filled once by BaseApplication.onCreate; volatile so other threads see the built database
   * after it is published.
   */
  public static volatile AppDatabase instance;
  /**
   * Registered on the Room builder in BaseApplication, so Room can use it when the stored database
   * version differs from the current one.
   */
  public static final Migration migration = new Migration1To2();

  public abstract HistoryDao historyDao();

  public abstract KeyValueDao keyValueDao();
}
