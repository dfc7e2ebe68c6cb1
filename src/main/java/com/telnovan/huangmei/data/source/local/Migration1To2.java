/*
 * Room migration from schema 1 to 2. Its only step creates the history table with the statement
 * kept in AppDatabase_Impl, and the key_value table is left untouched.
 */
package com.telnovan.huangmei.data.source.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 1 held only the key_value cache; version 2 adds the history table, which the history
 * lists formerly kept in Paper move into.
 */
public final class Migration1To2 extends Migration {
  public Migration1To2() {
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL(AppDatabase_Impl.CREATE_HISTORY);
  }
}
