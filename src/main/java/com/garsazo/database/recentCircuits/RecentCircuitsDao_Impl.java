/*
 * Records which circuits were opened and watches the ten most recent through Room. insert writes
 * one row inside a write transaction, replacing any conflicting row. observeRecents returns a Flow
 * that reruns its query whenever recentCircuit, circuit or favouriteCircuit is written, joining
 * circuit details and the favourite date onto each recent entry. Dates pass through
 * DateTypeConverter in both directions.
 */
package com.garsazo.database.recentCircuits;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

public final class RecentCircuitsDao_Impl implements RecentCircuitsDao {
  private final RoomDatabase __db;

  /**
   * Compiled once; binds circuitId first and openedAt second, matching the column order in the
   * INSERT.
   */
  private final EntityInsertionAdapter<RecentCircuitEntity> __insertionAdapterOfRecentCircuitEntity;

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  public RecentCircuitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentCircuitEntity = new EntityInsertionAdapter<RecentCircuitEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a conflicting row and inserts the new one, so if circuitId is the
        // conflicting key, opening a circuit again stores its newer openedAt and moves it up the
        // recents ordering.
        return "INSERT OR REPLACE INTO `recentCircuit` (`circuitId`,`openedAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          RecentCircuitEntity value) {
        stmt.bindLong(1, value.getCircuitId());
        final Long _tmp;
        _tmp = __dateTypeConverter.dateToTimestamp(value.getOpenedAt());
        // A null Long from the converter is bound as SQL NULL, since bindLong accepts only a
        // primitive.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final RecentCircuitEntity recent, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Without setTransactionSuccessful, endTransaction rolls back, so a failed insert commits
        // nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentCircuitEntity.insert(recent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CircuitMinimalEntity>> observeRecents() {
    // The LEFT JOIN on favouriteCircuit keeps circuits that are not favourites, giving them a NULL
    // favouriteFrom; LIMIT 10 after the descending openedAt sort keeps only the newest, e.g.
    // twelve recents yield the ten latest.
    final String _sql = "SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.editedAt, circuit.createdAt, favouriteCircuit.addedAt as favouriteFrom FROM recentCircuit LEFT JOIN circuit ON recentCircuit.circuitId=circuit.id LEFT JOIN favouriteCircuit ON favouriteCircuit.circuitId=circuit.id ORDER BY recentCircuit.openedAt DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing all three tables means favouriting or unfavouriting a circuit re-emits the recents
    // list too, so its favouriteFrom stays current.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recentCircuit","circuit","favouriteCircuit"}, new Callable<List<CircuitMinimalEntity>>() {
      @Override
      public List<CircuitMinimalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the SELECT order can change, but a renamed
          // column or alias throws here.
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
            // Integer to boolean: 0 becomes false, any other value true.
            _tmpIsIC = _tmp != 0;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpEditedAt;
            final Long _tmp_1;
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
            // For a circuit with no favourite row the joined addedAt is NULL, so favouriteFrom
            // stays null rather than being read as a number.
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
          // Closed in finally so a mapping exception does not leak the cursor between emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization, since the same query object serves every rerun of this
        // Flow.
        _statement.release();
      }
    });
  }
}
