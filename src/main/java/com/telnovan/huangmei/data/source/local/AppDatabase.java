package com.telnovan.huangmei.data.source.local;

import unnamed.HistoryDao;
import unnamed.KeyValueDao;
import unnamed.Migration;
import unnamed.RoomDatabase;

/**
 * Instance is published through a volatile field so other threads see the database once it is
 * built; onCreate fills it.
 */
public abstract class AppDatabase extends RoomDatabase {
  public static volatile AppDatabase instance;
  /**
   * Migration(1, 2, 10) is passed to the builder in onCreate, so it must cover the upgrade path
   * for the on-disk schema.
   */
  public static final Migration migration = new Migration(1, 2, 10);

  public abstract HistoryDao historyDao();

  public abstract KeyValueDao keyValueDao();
}
