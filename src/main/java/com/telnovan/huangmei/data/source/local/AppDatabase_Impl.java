package com.telnovan.huangmei.data.source.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;
import unnamed.ClassRef;
import unnamed.DaoFactory;
import unnamed.EmptyList;
import unnamed.HistoryDao;
import unnamed.InvalidationTracker;
import unnamed.KClass;
import unnamed.KeyValueDao;
import unnamed.Lazy;
import unnamed.OpenDelegate;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO is built lazily on first access; the factory index picks the DAO, 0 for history and 1
   * for key-value.
   */
  public final Lazy historyDao = new Lazy(new DaoFactory(this, 0), null);

  public final Lazy keyValueDao = new Lazy(new DaoFactory(this, 1), null);

  @Override
  public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations are declared, so schema upgrades rely only on the migration added in the
    // builder.
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap shadowTables = new LinkedHashMap<>();
    LinkedHashMap viewTables = new LinkedHashMap<>();
    // The tracker watches exactly the "history" and "key_value" tables; a new table must be added
    // here or its changes go unobserved.
    return new InvalidationTracker(this, shadowTables, viewTables, "history", "key_value");
  }

  @Override
  public final OpenDelegate createOpenDelegate() {
    return new AppDatabaseOpenDelegate(this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverters() {
    LinkedHashMap typeConverters = new LinkedHashMap<>();
    KClass historyDaoClass = ClassRef.getKotlinClass(HistoryDao.class);
    // Neither DAO needs a type converter, so both map to the same shared empty list.
    EmptyList noConverters = EmptyList.INSTANCE;
    typeConverters.put(historyDaoClass, noConverters);
    typeConverters.put(ClassRef.getKotlinClass(KeyValueDao.class), noConverters);
    return typeConverters;
  }

  @Override
  public final HistoryDao historyDao() {
    // The cast is safe only while factory index 0 produces a HistoryDao.
    return (HistoryDao) historyDao.getValue();
  }

  @Override
  public final KeyValueDao keyValueDao() {
    // The cast is safe only while factory index 1 produces a KeyValueDao.
    return (KeyValueDao) keyValueDao.getValue();
  }
}
