/*
 * Stores and reads rows of the check_header table, each holding an id, valueInt and valueString,
 * through a Room database. The constructor builds three reusable statement holders from the
 * database: a delete-by-id adapter, a shared delete-everything statement, and an upsert adapter
 * that pairs an INSERT with an UPDATE keyed on id. Each write method runs its statement inside a
 * transaction that is marked successful only after the statement returns, so an exception ends the
 * transaction without committing. The read methods bind parameters into a pooled RoomSQLiteQuery,
 * turn cursor rows into CheckHeaderEntity objects, and close the cursor and release the query in
 * finally. Every method first asserts that no suspending transaction is open, so each call blocks
 * its caller.
 */
package by.calrimex.titan.kassa.db.kassa;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckHeaderDao_Impl implements CheckHeaderDao {
  private final RoomDatabase db;

  // Binds only the entity's id, so delete removes the row with that id no matter what the other
  // two fields hold.
  private final EntityDeletionOrUpdateAdapter<CheckHeaderEntity> __deletionAdapterOfCheckHeaderEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Room's upsertion adapter tries the INSERT first and runs the UPDATE only when the insert fails
  // on a unique constraint. For example, calling set twice with id "card_payment_1" inserts on the
  // first call, and on the second call rewrites valueInt and valueString of the existing row.
  private final EntityUpsertionAdapter<CheckHeaderEntity> __upsertionAdapterOfCheckHeaderEntity;

  public CheckHeaderDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__deletionAdapterOfCheckHeaderEntity = new EntityDeletionOrUpdateAdapter<CheckHeaderEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `check_header` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CheckHeaderEntity entity) {
        // A null id is bound as SQL NULL, and "id = NULL" matches no row, so deleting an entity
        // whose id is null removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM check_header";
        return _query;
      }
    };
    this.__upsertionAdapterOfCheckHeaderEntity = new EntityUpsertionAdapter<CheckHeaderEntity>(new EntityInsertionAdapter<CheckHeaderEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `check_header` (`id`,`valueInt`,`valueString`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CheckHeaderEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The int value is widened to long for binding, so no value is lost.
        statement.bindLong(2, entity.getValueInt());
        if (entity.getValueString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValueString());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<CheckHeaderEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `check_header` SET `id` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CheckHeaderEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getValueInt());
        if (entity.getValueString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValueString());
        }
        // The id is bound twice: position 1 sets id to its current value and position 4 selects
        // the row, so an update never moves a row to another id.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    });
  }

  @Override
  public void delete(final CheckHeaderEntity header) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfCheckHeaderEntity.handle(header);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is shared across calls, and the outer finally returns it even when the
    // transaction throws, so a later deleteAll can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void set(final CheckHeaderEntity header) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __upsertionAdapterOfCheckHeaderEntity.upsert(header);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public CheckHeaderEntity get(final String id) {
    final String _sql = "SELECT * FROM check_header WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id becomes "id = NULL", which matches nothing, so get(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "valueInt");
      final int _cursorIndexOfValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "valueString");
      final CheckHeaderEntity _result;
      // Only the first matching row is read. When the cursor is empty, the method returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpValueInt;
        _tmpValueInt = _cursor.getInt(_cursorIndexOfValueInt);
        final String _tmpValueString;
        if (_cursor.isNull(_cursorIndexOfValueString)) {
          _tmpValueString = null;
        } else {
          _tmpValueString = _cursor.getString(_cursorIndexOfValueString);
        }
        _result = new CheckHeaderEntity(_tmpId,_tmpValueInt,_tmpValueString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CheckHeaderEntity> getCardPayments() {
    // The LIKE pattern matches any id starting with card_payment, so "card_payment_1" and
    // "card_payment_2" are returned and "cash" is not. In LIKE, "_" matches any single character
    // and ASCII letters match regardless of case.
    final String _sql = "SELECT * FROM check_header WHERE id LIKE 'card_payment%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "valueInt");
      final int _cursorIndexOfValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "valueString");
      // The list is sized to the row count and returned even when empty, so callers get an empty
      // list, never null.
      final List<CheckHeaderEntity> _result = new ArrayList<CheckHeaderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckHeaderEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpValueInt;
        _tmpValueInt = _cursor.getInt(_cursorIndexOfValueInt);
        final String _tmpValueString;
        if (_cursor.isNull(_cursorIndexOfValueString)) {
          _tmpValueString = null;
        } else {
          _tmpValueString = _cursor.getString(_cursorIndexOfValueString);
        }
        _item = new CheckHeaderEntity(_tmpId,_tmpValueInt,_tmpValueString);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The entity's columns are only String and int, which bind and read directly, so the list of
  // type converters is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
