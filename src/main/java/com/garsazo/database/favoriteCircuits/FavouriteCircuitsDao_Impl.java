/*
 * Stores and watches the user's favourite circuits through Room. insert and removeByCircuitId each
 * run one statement inside a write transaction on Room's coroutine executor. observeFavourites
 * returns a Flow that reruns its join query whenever the favouriteCircuit or circuit table
 * changes. Writes and reads convert dates through the same DateTypeConverter. The delete statement
 * is compiled once and shared, so each use must acquire it and release it afterwards.
 */
package com.garsazo.database.favoriteCircuits;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsazo.database.commonTypeConverters.DateTypeConverter;
import com.garsazo.database.entity.CircuitMinimalEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FavouriteCircuitsDao_Impl implements FavouriteCircuitsDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and, on each insert, binds circuitId to the first placeholder and
   * addedAt to the second.
   */
  private final EntityInsertionAdapter<FavouriteCircuitEntity> __insertionAdapterOfFavouriteCircuitEntity;

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  /**
   * Reusable DELETE statement; removeByCircuitId acquires it, binds the id and releases it in a
   * finally block so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveByCircuitId;

  public FavouriteCircuitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteCircuitEntity = new EntityInsertionAdapter<FavouriteCircuitEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing, so on a conflict the
        // stored row and its original addedAt stay unchanged.
        return "INSERT OR IGNORE INTO `favouriteCircuit` (`circuitId`,`addedAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          FavouriteCircuitEntity value) {
        stmt.bindLong(1, value.getCircuitId());
        final Long _tmp;
        _tmp = __dateTypeConverter.dateToTimestamp(value.getAddedAt());
        // A null Long from the converter is written as SQL NULL, since bindLong takes only a
        // primitive value.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemoveByCircuitId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favouriteCircuit WHERE circuitId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FavouriteCircuitEntity circuit,
      Continuation<? super Unit> $completion) {
    // The true flag marks the work as a transaction, and the caller is suspended through
    // $completion until the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction rolls back unless setTransactionSuccessful ran, so if the insert throws
        // nothing is committed and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavouriteCircuitEntity.insert(circuit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeByCircuitId(final long circuitId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByCircuitId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, circuitId);
        __db.beginTransaction();
        try {
          // Deletes every row with this circuitId; an id with no favourite deletes nothing and
          // still succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and runs even on failure, so the shared statement
          // is never left checked out.
          __preparedStmtOfRemoveByCircuitId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CircuitMinimalEntity>> observeFavourites() {
    // The inner join drops favourites whose circuit row no longer exists, and the alias
    // favouriteFrom is the name the column lookup below expects; newest additions come first.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            circuit.id, \n"
            + "            circuit.name,\n"
            + "            circuit.isIC,\n"
            + "            circuit.imageUrl,\n"
            + "            circuit.editedAt,\n"
            + "            circuit.createdAt,\n"
            + "            favouriteCircuit.addedAt as favouriteFrom \n"
            + "        FROM favouriteCircuit\n"
            + "        INNER JOIN circuit\n"
            + "        ON favouriteCircuit.circuitId=circuit.id\n"
            + "        ORDER BY favouriteCircuit.addedAt DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs without a transaction; listing both tables makes Room rerun call()
    // and emit a new list whenever either is written, e.g. after removeByCircuitId.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favouriteCircuit","circuit"}, new Callable<List<CircuitMinimalEntity>>() {
      @Override
      public List<CircuitMinimalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.getColumnIndexOrThrow(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfFavouriteFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteFrom");
          final List<CircuitMinimalEntity> _result = new ArrayList<CircuitMinimalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CircuitMinimalEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsIC;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsIC);
            // isIC is stored as an integer: 0 maps to false and any other value, such as 1, to
            // true.
            _tmpIsIC = _tmp != 0;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpEditedAt;
            final Long _tmp_1;
            // getLong cannot report NULL, so this check keeps a missing editedAt as null before
            // conversion; the same pattern repeats for createdAt and favouriteFrom.
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            _tmpEditedAt = __dateTypeConverter.timestampToDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateTypeConverter.timestampToDate(_tmp_2);
            final Date _tmpFavouriteFrom;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFavouriteFrom)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFavouriteFrom);
            }
            _tmpFavouriteFrom = __dateTypeConverter.timestampToDate(_tmp_3);
            _item = new CircuitMinimalEntity(_tmpId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpEditedAt,_tmpCreatedAt,_tmpFavouriteFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused for every emission, so it is released only when this Callable
        // is finalized rather than after each run.
        _statement.release();
      }
    });
  }
}
