/*
 * Reads and writes circuit rows through Room, converting between table columns and CircuitEntity,
 * CircuitMinimalEntity and DependencyEntity. The constructor prepares one insertion adapter and
 * three shared update or delete statements that live as long as the instance. Every write runs
 * through CoroutinesRoom.execute with its transaction flag set and brackets its work with
 * __db.c(), __db.o() and __db.e(). Reads come in two forms: list queries joined with
 * favouriteCircuit that return LiveData, and single-row suspend lookups that yield null when
 * nothing matches. Both type converters are shared by all binds and reads.
 */
package com.garsazo.database.circuits;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;
import com.garsazo.database.entity.CircuitMinimalEntity;
import com.garsazo.database.entity.DependencyEntity;
import com.garsazo.database.typeConverters.DateTypeConverter;
import com.garsazo.database.typeConverters.JsonObjectTypeConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CircuitDao_Impl implements CircuitDao {
  // Database handle shared by every query, statement and adapter built in this class.
  private final RoomDatabase __db;

  // Serves both insertCircuit and insertCircuits, so its INSERT OR REPLACE rule applies to single
  // and batch inserts alike.
  private final EntityInsertionAdapter<CircuitEntity> __insertionAdapterOfCircuitEntity;

  // circuitData is kept as a JSON text column. This converter turns it into text on write and
  // parses it back on read.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // createdAt, editedAt and favouriteCircuit.addedAt are stored as Long values and converted to
  // and from Date here. A null Long goes through the same converter.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  // Shared rather than rebuilt per call. updateCircuit takes a statement from it with a() and
  // gives it back with release in a finally, so no caller may hold that statement after the method
  // returns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCircuitData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

  public CircuitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircuitEntity = new EntityInsertionAdapter<CircuitEntity>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is inserted
        // without an explicit id, while an id of 7 is written as 7. When the new row conflicts
        // with an existing one on a uniqueness constraint, OR REPLACE removes the old row and
        // inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `circuit` (`id`,`exportId`,`name`,`isIC`,`imageUrl`,`circuitData`,`description`,`color`,`createdAt`,`editedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircuitEntity value) {
        // Placeholders are numbered in the column order of the INSERT text above. id is a
        // primitive, so it is bound without a null check.
        stmt.bindLong(1, value.getId());
        // Every nullable column follows this pattern: a null value is bound explicitly as SQL NULL
        // instead of being passed to bindString.
        if (value.getExportId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExportId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, which is the value getIntegratedCircuits matches with
        // isIC=1.
        _tmp = value.isIC() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        // If the converter returns null, that case is bound as NULL.
        final String _tmp_1 = __jsonObjectTypeConverter.toJsonString(value.getCircuitData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        // Dates become Long timestamps through the converter. A null result leaves createdAt or
        // editedAt as NULL.
        final Long _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = __dateTypeConverter.dateToTimestamp(value.getEditedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfUpdateCircuitData = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        // Four placeholders, bound by updateCircuit in the order circuitData, editedAt, imageUrl,
        // id. Only those three columns change; other columns such as name keep their values.
        final String _query = "UPDATE circuit SET circuitData=?, editedAt=?, imageUrl=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        // Two placeholders, bound by renameCircuit as name and then id.
        final String _query = "UPDATE circuit SET name=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        // One placeholder, the id bound by deleteCircuit. An id with no row deletes nothing and
        // raises no error.
        final String _query = "DELETE from circuit WHERE  id = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<CircuitMinimalEntity>> getMinimalCircuits() {
    // The LEFT JOIN keeps circuits that have no favouriteCircuit row. For those circuits addedAt,
    // selected as favouriteFrom, is NULL. Rows come back sorted by circuit.name ascending.
    final String _sql = "SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt, favouriteCircuit.addedAt as favouriteFrom FROM circuit LEFT JOIN favouriteCircuit ON circuit.id=favouriteCircuit.circuitId ORDER BY circuit.name ASC";
    // The query takes no arguments, so the statement is bound once here and reused by each run of
    // call() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names both tables the query reads, circuit and favouriteCircuit.
    return __db.h().a(new String[]{"circuit","favouriteCircuit"}, false, new Callable<List<CircuitMinimalEntity>>() {
      @Override
      public List<CircuitMinimalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop, and reused for every
          // row.
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.a(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.a(_cursor, "imageUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.a(_cursor, "createdAt");
          final int _cursorIndexOfEditedAt = CursorUtil.a(_cursor, "editedAt");
          final int _cursorIndexOfFavouriteFrom = CursorUtil.a(_cursor, "favouriteFrom");
          // getCount sizes the list up front. An empty result gives an empty list, not null.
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
            // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
            _tmpIsIC = _tmp != 0;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Long _tmpCreatedAt;
            // NULL is checked before getLong so that a missing timestamp stays null instead of
            // being read as a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __dateTypeConverter.timestampToDate(_tmpCreatedAt);
            final Long _tmpEditedAt;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmpEditedAt = null;
            } else {
              _tmpEditedAt = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            final Date _tmpEditedAt_1;
            _tmpEditedAt_1 = __dateTypeConverter.timestampToDate(_tmpEditedAt);
            final Long _tmpFavouriteFrom;
            // Null here marks a circuit with no favouriteCircuit row, because of the LEFT JOIN.
            if (_cursor.isNull(_cursorIndexOfFavouriteFrom)) {
              _tmpFavouriteFrom = null;
            } else {
              _tmpFavouriteFrom = _cursor.getLong(_cursorIndexOfFavouriteFrom);
            }
            final Date _tmpFavouriteFrom_1;
            _tmpFavouriteFrom_1 = __dateTypeConverter.timestampToDate(_tmpFavouriteFrom);
            // Arguments follow the CircuitMinimalEntity constructor rather than the SELECT order,
            // so the edited date comes before the created date.
            _item = new CircuitMinimalEntity(_tmpId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpEditedAt_1,_tmpCreatedAt_1,_tmpFavouriteFrom_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when reading a row throws.
          _cursor.close();
        }
      }

      // The statement is left out of the finally above because call() can run more than once with
      // the same bound statement. _statement.b() is deferred until this callable is finalized.
      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public Object updateCircuit(final long id, final JsonObject circuitData, final Date editedAt,
      final String imageUrl, final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom.execute to run the callable in a transaction. All binding happens
    // inside call().
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before __db.c(), and a statement taken here must always reach release
        // below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCircuitData.a();
        int _argIndex = 1;
        // A null circuitData, or a null from the converter, stores NULL in the column.
        final String _tmp = __jsonObjectTypeConverter.toJsonString(circuitData);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1 = __dateTypeConverter.dateToTimestamp(editedAt);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 4;
        // id is bound last because it fills the WHERE placeholder. An id with no row updates
        // nothing.
        _stmt.bindLong(_argIndex, id);
        // The order is fixed: __db.c(), then _stmt.g(), then __db.o() only when g() returns
        // normally. __db.e() and release run in the finally on every path, so a throwing g() skips
        // o() but still reaches e().
        __db.c();
        try {
          _stmt.g();
          __db.o();
          return Unit.INSTANCE;
        } finally {
          __db.e();
          // release hands the statement back to the shared holder so the next updateCircuit call
          // can reuse it.
          __preparedStmtOfUpdateCircuitData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object duplicateCircuit(final long id, final String name,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // The inner continuation, supplied by withTransaction, shadows the outer one and is the
        // one passed on. Passing CircuitDao_Impl.this makes the default body call back into this
        // class's methods, so their work runs inside the same transaction.
        return CircuitDao.DefaultImpls.duplicateCircuit(CircuitDao_Impl.this, id, name, continuation);
      }
    }, continuation);
  }

  @Override
  public Object deleteCircuit(final long id, final Continuation<? super Unit> continuation) {
    // Same shape as updateCircuit: bind, then c(), g() and o(), with e() and release in finally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatement.a();
        int _argIndex = 1;
        // Only the id is bound. Deleting an id that does not exist removes no row and is not
        // reported.
        _stmt.bindLong(_argIndex, id);
        __db.c();
        try {
          _stmt.g();
          __db.o();
          return Unit.INSTANCE;
        } finally {
          __db.e();
          __preparedStmtOfDeleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCircuit(final CircuitEntity entity,
      final Continuation<? super Long> continuation) {
    // The Long from the adapter's b(entity) is returned only after __db.o(). If the insert throws,
    // __db.e() still runs and the exception propagates to the calling coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.c();
        try {
          final Long _result = __insertionAdapterOfCircuitEntity.b(entity);
          __db.o();
          return _result;
        } finally {
          __db.e();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDependencyByExportId(final String exportId,
      final Continuation<? super DependencyEntity> continuation) {
    // Matches on exportId rather than id. The SELECT lists only the columns that DependencyEntity
    // needs.
    final String _sql = "SELECT id, exportId, circuitData, name, imageUrl FROM circuit WHERE exportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null exportId is bound as NULL, and exportId = NULL is never true in SQL, so a null
    // argument always yields a null result.
    if (exportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exportId);
    }
    // false means this single read runs without a transaction. The argument is already bound
    // above, before execute is called.
    return CoroutinesRoom.execute(__db, false, new Callable<DependencyEntity>() {
      @Override
      public DependencyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfExportId = CursorUtil.a(_cursor, "exportId");
          final int _cursorIndexOfCircuitData = CursorUtil.a(_cursor, "circuitData");
          final int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.a(_cursor, "imageUrl");
          final DependencyEntity _result;
          // Only the first row is used. If several rows share an exportId, the query has no ORDER
          // BY, so which row comes first is left to SQLite. If no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExportId;
            _tmpExportId = _cursor.getString(_cursorIndexOfExportId);
            final JsonObject _tmpCircuitData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCircuitData);
            // The stored JSON text is parsed back into a JsonObject by the shared converter.
            _tmpCircuitData = __jsonObjectTypeConverter.fromJsonString(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            // The constructor order is id, exportId, name, imageUrl, circuitData, which differs
            // from the SELECT order.
            _result = new DependencyEntity(_tmpId,_tmpExportId,_tmpName,_tmpImageUrl,_tmpCircuitData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike the LiveData queries, this statement serves a single call, so the cursor and
          // _statement.b() are both handled in the finally.
          _cursor.close();
          _statement.b();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCircuits(final CircuitEntity[] entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          // All entities go through the adapter in one call inside one c()/e() bracket. If any
          // insert throws, __db.o() is not reached.
          __insertionAdapterOfCircuitEntity.a(entities);
          __db.o();
          return Unit.INSTANCE;
        } finally {
          __db.e();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<CircuitMinimalEntity>> getIntegratedCircuits() {
    // Same query as getMinimalCircuits plus WHERE isIC=1, which matches only rows storing exactly
    // 1. The insertion adapter writes isIC only as 1 or 0.
    final String _sql = "SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt, favouriteCircuit.addedAt as favouriteFrom FROM circuit LEFT JOIN favouriteCircuit ON circuit.id=favouriteCircuit.circuitId WHERE isIC=1 ORDER BY circuit.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in getMinimalCircuits, the statement is kept for repeated runs and both tables are named.
    return __db.h().a(new String[]{"circuit","favouriteCircuit"}, false, new Callable<List<CircuitMinimalEntity>>() {
      @Override
      public List<CircuitMinimalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.a(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.a(_cursor, "imageUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.a(_cursor, "createdAt");
          final int _cursorIndexOfEditedAt = CursorUtil.a(_cursor, "editedAt");
          final int _cursorIndexOfFavouriteFrom = CursorUtil.a(_cursor, "favouriteFrom");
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
            _tmpIsIC = _tmp != 0;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __dateTypeConverter.timestampToDate(_tmpCreatedAt);
            final Long _tmpEditedAt;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmpEditedAt = null;
            } else {
              _tmpEditedAt = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            final Date _tmpEditedAt_1;
            _tmpEditedAt_1 = __dateTypeConverter.timestampToDate(_tmpEditedAt);
            final Long _tmpFavouriteFrom;
            if (_cursor.isNull(_cursorIndexOfFavouriteFrom)) {
              _tmpFavouriteFrom = null;
            } else {
              _tmpFavouriteFrom = _cursor.getLong(_cursorIndexOfFavouriteFrom);
            }
            final Date _tmpFavouriteFrom_1;
            _tmpFavouriteFrom_1 = __dateTypeConverter.timestampToDate(_tmpFavouriteFrom);
            // Same argument order as in getMinimalCircuits: edited date before created date.
            _item = new CircuitMinimalEntity(_tmpId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpEditedAt_1,_tmpCreatedAt_1,_tmpFavouriteFrom_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement.b() again waits for finalization, because call() may run repeatedly.
      @Override
      protected void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public Object renameCircuit(final long id, final String name,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A null name is bound as NULL, which clears the stored name rather than leaving it
        // unchanged.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.a();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        // id fills the WHERE placeholder. A missing id renames nothing.
        _stmt.bindLong(_argIndex, id);
        __db.c();
        try {
          _stmt.g();
          __db.o();
          return Unit.INSTANCE;
        } finally {
          __db.e();
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCircuitById(final long id, final Continuation<? super CircuitEntity> continuation)
      {
    // description and color are not selected, so the entity built below gets null for both even
    // when the row holds values.
    final String _sql = "SELECT circuit.id, circuit.exportId, circuit.circuitData, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt FROM circuit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before execute. If no row has this id, the lookup yields null.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<CircuitEntity>() {
      @Override
      public CircuitEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfExportId = CursorUtil.a(_cursor, "exportId");
          final int _cursorIndexOfCircuitData = CursorUtil.a(_cursor, "circuitData");
          final int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.a(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.a(_cursor, "imageUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.a(_cursor, "createdAt");
          final int _cursorIndexOfEditedAt = CursorUtil.a(_cursor, "editedAt");
          final CircuitEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExportId;
            _tmpExportId = _cursor.getString(_cursorIndexOfExportId);
            final JsonObject _tmpCircuitData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCircuitData);
            _tmpCircuitData = __jsonObjectTypeConverter.fromJsonString(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsIC;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsIC);
            _tmpIsIC = _tmp_1 != 0;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __dateTypeConverter.timestampToDate(_tmpCreatedAt);
            final Long _tmpEditedAt;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmpEditedAt = null;
            } else {
              _tmpEditedAt = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            final Date _tmpEditedAt_1;
            _tmpEditedAt_1 = __dateTypeConverter.timestampToDate(_tmpEditedAt);
            // The two nulls fill description and color, the columns absent from the SELECT.
            _result = new CircuitEntity(_tmpId,_tmpExportId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpCircuitData,null,null,_tmpCreatedAt_1,_tmpEditedAt_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot query, so the cursor and _statement.b() are both handled in finally.
          _statement.b();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDependencyById(final long id,
      final Continuation<? super DependencyEntity> continuation) {
    // Same columns and mapping as getDependencyByExportId, but matched on id.
    final String _sql = "SELECT id, exportId, circuitData, name, imageUrl FROM circuit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<DependencyEntity>() {
      @Override
      public DependencyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfExportId = CursorUtil.a(_cursor, "exportId");
          final int _cursorIndexOfCircuitData = CursorUtil.a(_cursor, "circuitData");
          final int _cursorIndexOfName = CursorUtil.a(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.a(_cursor, "imageUrl");
          final DependencyEntity _result;
          // If moveToFirst returns false, no row has this id and null is returned.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExportId;
            _tmpExportId = _cursor.getString(_cursorIndexOfExportId);
            final JsonObject _tmpCircuitData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCircuitData);
            _tmpCircuitData = __jsonObjectTypeConverter.fromJsonString(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result = new DependencyEntity(_tmpId,_tmpExportId,_tmpName,_tmpImageUrl,_tmpCircuitData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.b();
        }
      }
    }, continuation);
  }
}
