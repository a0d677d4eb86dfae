/*
 * Persists circuits in the circuit table and reads them back, alone or joined with
 * favouriteCircuit, through Room. The constructor prepares one insertion adapter and three
 * reusable update and delete statements. Each suspend write method acquires its statement, binds
 * arguments, runs it in a transaction on Room's coroutine executor, then releases it. JSON circuit
 * data and dates pass through the two converter fields in both directions, and isIC is stored as 1
 * or 0. The two list queries return Flows that re-run when circuit or favouriteCircuit changes.
 * The lookups by id and by exportId run once and return null when no row matches.
 */
package com.garsazo.database.circuits;

import android.database.Cursor;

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
import com.garsazo.database.commonTypeConverters.DateTypeConverter;
import com.garsazo.database.commonTypeConverters.JsonObjectTypeConverter;
import com.garsazo.database.entity.CircuitMinimalEntity;
import com.garsazo.database.entity.DependencyEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class CircuitsDao_Impl implements CircuitsDao {
  private final RoomDatabase database;

  /**
   * Shared by insertCircuit and insertCircuits, so single and bulk inserts bind columns the same
   * way.
   */
  private final EntityInsertionAdapter<CircuitEntity> insertionAdapter;

  /**
   * A SharedSQLiteStatement keeps one compiled statement that callers acquire and must release.
   * Each caller releases it in its finally block, so an exception still leaves the statement free
   * for the next call.
   */
  private final SharedSQLiteStatement updateCircuitDataStatement;

  private final SharedSQLiteStatement updateNameStatement;

  private final SharedSQLiteStatement deleteCircuitStatement;

  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  public CircuitsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CircuitEntity>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement,
          CircuitEntity entity) {
        // Positions 1 to 10 follow the column list in createQuery. nullif turns an id of 0 into
        // NULL, so the database assigns the key, and insertCircuit returns that key.
        statement.bindLong(1, entity.getId());
        // Each nullable String column is bound as NULL explicitly, because bindString cannot take
        // null.
        if (entity.getExportId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExportId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final int _tmp;
        // isIC is stored as an integer, 1 for true and 0 for false. Readers treat any non-zero
        // value as true, and getIcCircuitMinimals filters on exactly 1.
        _tmp = entity.isIC() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        final String _tmp_1;
        // The circuit JSON is stored as the converter's string form. A null result leaves the
        // column NULL.
        _tmp_1 = jsonObjectTypeConverter.fromJsonObject(entity.getCircuitData());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        if (entity.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColor());
        }
        final Long _tmp_2;
        // Both timestamps go through dateToTimestamp. A null Long leaves the column NULL, which
        // the readers detect with isNull and map back through timestampToDate.
        _tmp_2 = dateTypeConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = dateTypeConverter.dateToTimestamp(entity.getEditedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
      }

      @Override
      public String createQuery() {
        // Because of INSERT OR REPLACE, an entity whose non-zero id already exists overwrites the
        // whole row, including description and color, instead of failing on the key.
        return "INSERT OR REPLACE INTO `circuit` (`id`,`exportId`,`name`,`isIC`,`imageUrl`,`circuitData`,`description`,`color`,`createdAt`,`editedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.updateCircuitDataStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // updateCircuitData binds these in the order circuitData, editedAt, imageUrl, id.
        // exportId, name, isIC, description, color and createdAt are left unchanged.
        return "UPDATE circuit SET circuitData=?, editedAt=?, imageUrl=? WHERE id=?";
      }
    };
    this.updateNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE circuit SET name=? WHERE id=?";
      }
    };
    this.deleteCircuitStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from circuit WHERE  id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object updateName(final long circuitId, final String name,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws java.lang.Exception {
        // The argument positions must match the placeholders in the query: name is 1 and circuitId
        // is 2. A null name is bound as NULL and clears the stored name.
        final SupportSQLiteStatement _stmt = updateNameStatement.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, circuitId);
        // The statement is bound before the transaction opens. The finally block first ends the
        // transaction, which rolls back if executeUpdateDelete threw, and then releases the shared
        // statement.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateNameStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCircuitData(final long id, final JsonObject data, final Date editedAt,
      final String imageUrl, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws java.lang.Exception {
        final SupportSQLiteStatement _stmt = updateCircuitDataStatement.acquire();
        int _argIndex = 1;
        final String _tmp;
        // data goes through the same converter used for inserts, so getDependencyById and
        // getCircuitById parse it back with toJsonObject. If the converter returns null, or
        // editedAt is null, the column is overwritten with NULL.
        _tmp = jsonObjectTypeConverter.fromJsonObject(data);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Long _tmp_1;
        _tmp_1 = dateTypeConverter.dateToTimestamp(editedAt);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // The image URL is always written, so passing null clears any stored URL.
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateCircuitDataStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object renameCircuit(final long circuitId, final String name,
      Continuation<? super Unit> continuation) {
    // withTransaction suspends until the block completes and commits only if it finishes without
    // throwing. This instance is passed as the receiver that the default implementation works
    // through.
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> $completion) {
        return com.garsazo.database.circuits.CircuitsDao.DefaultImpls.renameCircuit(CircuitsDao_Impl.this, circuitId, name, $completion);
      }
    }, continuation);
  }

  @Override
  public Object deleteCircuit(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws java.lang.Exception {
        final SupportSQLiteStatement _stmt = deleteCircuitStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          // The affected-row count is ignored, so an id with no matching row deletes nothing and
          // raises no error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteCircuitStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCircuit(final CircuitEntity entity,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws java.lang.Exception {
        // insertAndReturnId returns the row id that was written. For an entity with id 0 this is
        // the newly assigned key; otherwise it is the entity's own id. An exception rolls the
        // insert back.
        database.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCircuits(final CircuitEntity[] entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws java.lang.Exception {
        database.beginTransaction();
        try {
          // The whole array is written in one transaction. An exception on any entity rolls back
          // every row from the same call, and an empty array commits nothing.
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CircuitMinimalEntity>> getAllCircuitMinimals() {
    // The LEFT JOIN keeps circuits that have no favouriteCircuit row; their addedAt is NULL and is
    // read as a null favouriteFrom. Results are sorted by name, ascending.
    final String _sql = "SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt, favouriteCircuit.addedAt as favouriteFrom FROM circuit LEFT JOIN favouriteCircuit ON circuit.id=favouriteCircuit.circuitId ORDER BY circuit.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are listed so that Room re-runs call and emits a new list after a write to
    // either table, for example when a favourite is added.
    return CoroutinesRoom.createFlow(database, false, new String[] {"circuit","favouriteCircuit"}, new Callable<List<CircuitMinimalEntity>>() {
      @Override
      public List<CircuitMinimalEntity> call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so a missing column, such as a renamed favouriteFrom alias,
          // throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.getColumnIndexOrThrow(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfFavouriteFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteFrom");
          // The list is presized to the row count. An empty result gives an empty list, not null.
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
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            // Each date is checked with isNull first, because getLong returns 0 for NULL. Without
            // the check, a circuit that is not a favourite would get a favouriteFrom built from 0
            // instead of null.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTypeConverter.timestampToDate(_tmp_1);
            final Date _tmpEditedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            _tmpEditedAt = dateTypeConverter.timestampToDate(_tmp_2);
            final Date _tmpFavouriteFrom;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFavouriteFrom)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFavouriteFrom);
            }
            _tmpFavouriteFrom = dateTypeConverter.timestampToDate(_tmp_3);
            _item = new com.garsazo.database.entity.CircuitMinimalEntity(_tmpId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpEditedAt,_tmpCreatedAt,_tmpFavouriteFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getDependencyById(final long id,
      Continuation<? super DependencyEntity> continuation) {
    // The id is bound once, outside the callable. The query runs a single time without the write
    // flag, so the statement is released in the callable's finally block instead of by a
    // finalizer.
    final String _sql = "SELECT id, exportId, circuitData, name, imageUrl FROM circuit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(database, false, new Callable<DependencyEntity>() {
      @Override
      public DependencyEntity call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExportId = CursorUtil.getColumnIndexOrThrow(_cursor, "exportId");
          final int _cursorIndexOfCircuitData = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitData");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final DependencyEntity _result;
          // Only the first row is read. When nothing matches the id, the suspend call returns
          // null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExportId;
            _tmpExportId = _cursor.getString(_cursorIndexOfExportId);
            final JsonObject _tmpCircuitData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCircuitData);
            // The stored string is parsed back by the converter that produced it in the insertion
            // adapter or in updateCircuitData.
            _tmpCircuitData = jsonObjectTypeConverter.toJsonObject(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            // Columns were located by name, so the SELECT order need not match the order of the
            // constructor arguments.
            _result = new com.garsazo.database.entity.DependencyEntity(_tmpId,_tmpExportId,_tmpName,_tmpImageUrl,_tmpCircuitData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDependencyByExportId(final String exportId,
      Continuation<? super DependencyEntity> continuation) {
    // A null exportId is bound as NULL. In SQL, exportId = NULL is never true, so a null argument
    // returns null even when some rows have a NULL exportId.
    final String _sql = "SELECT id, exportId, circuitData, name, imageUrl FROM circuit WHERE exportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (exportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exportId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<DependencyEntity>() {
      @Override
      public DependencyEntity call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExportId = CursorUtil.getColumnIndexOrThrow(_cursor, "exportId");
          final int _cursorIndexOfCircuitData = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitData");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final DependencyEntity _result;
          // The query has no ORDER BY, so if several circuits share this exportId, which row comes
          // first is not fixed.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExportId;
            _tmpExportId = _cursor.getString(_cursorIndexOfExportId);
            final JsonObject _tmpCircuitData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCircuitData);
            _tmpCircuitData = jsonObjectTypeConverter.toJsonObject(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result = new com.garsazo.database.entity.DependencyEntity(_tmpId,_tmpExportId,_tmpName,_tmpImageUrl,_tmpCircuitData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCircuitById(final long circuitId,
      Continuation<? super CircuitEntity> continuation) {
    final String _sql = "SELECT circuit.id, circuit.exportId, circuit.circuitData, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt FROM circuit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This is the same one-shot pattern as getDependencyById: bind once, run once, and release in
    // the finally block.
    _statement.bindLong(_argIndex, circuitId);
    return CoroutinesRoom.execute(database, false, new Callable<CircuitEntity>() {
      @Override
      public CircuitEntity call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExportId = CursorUtil.getColumnIndexOrThrow(_cursor, "exportId");
          final int _cursorIndexOfCircuitData = CursorUtil.getColumnIndexOrThrow(_cursor, "circuitData");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.getColumnIndexOrThrow(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final CircuitEntity _result;
          // Returns null when no circuit has the given id.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExportId;
            _tmpExportId = _cursor.getString(_cursorIndexOfExportId);
            final JsonObject _tmpCircuitData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCircuitData);
            _tmpCircuitData = jsonObjectTypeConverter.toJsonObject(_tmp);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsIC;
            final int _tmp_1;
            // Any non-zero stored value is read as true, matching the 1 or 0 that the insertion
            // adapter writes.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsIC);
            _tmpIsIC = _tmp_1 != 0;
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTypeConverter.timestampToDate(_tmp_2);
            final Date _tmpEditedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            _tmpEditedAt = dateTypeConverter.timestampToDate(_tmp_3);
            // description and color are not selected by this query
            _result = new CircuitEntity(_tmpId,_tmpExportId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpCircuitData,null,null,_tmpCreatedAt,_tmpEditedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CircuitMinimalEntity>> getIcCircuitMinimals() {
    // Identical to getAllCircuitMinimals except for the isIC=1 filter, which matches the 1 the
    // insertion adapter binds for true. The row mapping below is the same, including the NULL
    // favouriteFrom for circuits that are not favourites.
    final String _sql = "SELECT circuit.id, circuit.name, circuit.isIC, circuit.imageUrl, circuit.createdAt, circuit.editedAt, favouriteCircuit.addedAt as favouriteFrom FROM circuit LEFT JOIN favouriteCircuit ON circuit.id=favouriteCircuit.circuitId WHERE isIC=1 ORDER BY circuit.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"circuit","favouriteCircuit"}, new Callable<List<CircuitMinimalEntity>>() {
      @Override
      public List<CircuitMinimalEntity> call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsIC = CursorUtil.getColumnIndexOrThrow(_cursor, "isIC");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfEditedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "editedAt");
          final int _cursorIndexOfFavouriteFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "favouriteFrom");
          // The result is never null. A database with no IC circuits emits an empty list, and a
          // new list is emitted after each change to circuit or favouriteCircuit.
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
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateTypeConverter.timestampToDate(_tmp_1);
            final Date _tmpEditedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEditedAt);
            }
            _tmpEditedAt = dateTypeConverter.timestampToDate(_tmp_2);
            final Date _tmpFavouriteFrom;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFavouriteFrom)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfFavouriteFrom);
            }
            _tmpFavouriteFrom = dateTypeConverter.timestampToDate(_tmp_3);
            _item = new com.garsazo.database.entity.CircuitMinimalEntity(_tmpId,_tmpName,_tmpIsIC,_tmpImageUrl,_tmpEditedAt,_tmpCreatedAt,_tmpFavouriteFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
