/*
 * Implements KeyValueDao with two insertion adapters that differ only in their conflict clause, a
 * reusable delete statement and a pooled select. Each write runs through CoroutinesRoom.execute
 * inside an explicit transaction. The read runs outside one with a cancellation signal, so
 * cancelling the coroutine can stop the query.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** KeyValueDao over the key_value table, written as Room 2.6 generates it. */
public final class KeyValueDao_Impl implements KeyValueDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;
  /**
   * Same bindings as the adapter above but with OR REPLACE; only replace uses it.
   */
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry_1;
  /**
   * Compiled once and shared: each delete acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public KeyValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `key_value` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CacheEntry entity) {
        // Parameters are 1-based and follow the column list: 1 is key, 2 is value. bindString
        // rejects a null.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
      }
    };
    this.__insertionAdapterOfCacheEntry_1 = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `key_value` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CacheEntry entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM key_value WHERE `key` = ?";
      }
    };
  }

  @Override
  public Object insert(final CacheEntry entry, final Continuation<? super Unit> $completion) {
    // true marks a writing call, so Room runs the block on its transaction executor and the
    // coroutine suspends until the block ends.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfCacheEntry.insert(entry);
        // Marking success before endTransaction commits the write. An exception from insert skips
        // this line, so endTransaction rolls the insert back.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object replace(final CacheEntry entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfCacheEntry_1.insert(entry);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // Acquired outside the try, so the finally releases only a statement that was actually
      // taken.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
      _stmt.bindString(1, key);
      try {
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored; a key with no row deletes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object find(final String key, final Continuation<? super CacheEntry> $completion) {
    // A pooled query with one argument slot; it goes back to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM key_value WHERE `key` = ? LIMIT 1", 1);
    _statement.bindString(1, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read, run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Throws if the cursor lacks either column.
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        CacheEntry _result = null;
        // An empty result leaves _result null, which the suspending find returns.
        if (_cursor.moveToFirst()) {
          _result = new CacheEntry(_cursor.getString(_cursorIndexOfKey), _cursor.getString(_cursorIndexOfValue));
        }
        return _result;
      } finally {
        // The cursor is closed before the query is released back to the pool.
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }
}
