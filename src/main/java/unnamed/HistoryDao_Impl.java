/*
 * Runs the three HistoryDao calls on the Room database through CoroutinesRoom.execute, so each one
 * suspends while Room's executors do the work. Writes use an insert adapter and a shared delete
 * statement, both built once in the constructor and reused. Reads bind a pooled RoomSQLiteQuery
 * and map each cursor row to a HistoryCacheEntity. The entity's id, insertIndex and json fill the
 * columns objectId, viewedAt and payload, so the bind and read mappings must change together.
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** HistoryDao over the history table, written as Room 2.6 generates it. */
public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Every statement here is compiled against this database, and every transaction is opened on it.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<HistoryCacheEntity> __insertionAdapterOfHistoryCacheEntity;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByType;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that clashes on a unique or primary key is replaced, not rejected.
    this.__insertionAdapterOfHistoryCacheEntity = new EntityInsertionAdapter<HistoryCacheEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `history` (`objectId`,`type`,`viewedAt`,`payload`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryCacheEntity entity) {
        // Bind indices are 1-based and follow the column list above: id to objectId, type,
        // insertIndex to viewedAt, json to payload.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindLong(3, entity.getInsertIndex());
        statement.bindString(4, entity.getJson());
      }
    };
    // One statement object is shared between calls, so each use is bracketed by acquire and
    // release.
    this.__preparedStmtOfDeleteAllByType = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM history WHERE type = ?";
      }
    };
  }

  @Override
  public Object insertAll(final List<HistoryCacheEntity> entities, final Continuation<? super Unit> $completion) {
    // The explicit transaction makes the list land whole or not at all. If one row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfHistoryCacheEntity.insert(entities);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByType(final String type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // The outer finally releases the shared statement even when the delete throws, so it is
      // never left acquired.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByType.acquire();
      _stmt.bindString(1, type);
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteAllByType.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object pageByType(final String type, final int limit, final int offset,
      final Continuation<? super List<HistoryCacheEntity>> $completion) {
    // The query is prepared on the calling thread, before execute, with its placeholders bound in
    // order: type, limit, offset. Example: limit 20 and offset 40 return the 41st to 60th oldest
    // entries of that type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE type = ? ORDER BY viewedAt ASC LIMIT ? OFFSET ?", 3);
    _statement.bindString(1, type);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    // Handing the signal to CoroutinesRoom.execute lets a cancelled coroutine cancel the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name, so the mapping does not depend on the order of SELECT *.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfInsertIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedAt");
        final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
        // The list is presized to the row count; an empty page gives an empty list, not null.
        final List<HistoryCacheEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new HistoryCacheEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfType),
              _cursor.getLong(_cursorIndexOfInsertIndex), _cursor.getString(_cursorIndexOfJson)));
        }
        return _result;
      } finally {
        // The cursor is closed and the pooled query released even when mapping a row throws.
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }
}
