/*
 * Implements the Room database behind GarsaZoDatabase with four tables: circuit; recentCircuit and
 * favouriteCircuit, whose rows point at a circuit and are deleted with it; and satisfactionSurvey.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates this
 * schema. createInvalidationTracker watches the same four tables so observers hear of writes.
 * clearAllTables empties every table in one transaction, and each DAO getter builds its DAO once
 * on first use, passing this database to it.
 */
package com.garsazo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao;
import com.garsazo.database.appDatabase.satisfactionSurvey.SatisfactionSurveyDao_Impl;
import com.garsazo.database.circuits.CircuitsDao;
import com.garsazo.database.circuits.CircuitsDao_Impl;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao;
import com.garsazo.database.favoriteCircuits.FavouriteCircuitsDao_Impl;
import com.garsazo.database.recentCircuits.RecentCircuitsDao;
import com.garsazo.database.recentCircuits.RecentCircuitsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GarsaZoDatabase_Impl extends GarsaZoDatabase {
  /**
   * All four DAO fields are volatile so the unlocked null check in each getter sees a fully built
   * instance published under the lock.
   */
  private volatile CircuitsDao _circuitsDao;

  private volatile FavouriteCircuitsDao _favouriteCircuitsDao;

  private volatile RecentCircuitsDao _recentCircuitsDao;

  private volatile SatisfactionSurveyDao _satisfactionSurveyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version Room compares with the version stored in the file to decide
    // whether migrations run. The first hash passed below must equal the one written to
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // circuitId is the primary key, so a circuit has at most one recent row and one favourite
        // row. ON DELETE CASCADE removes them with their circuit once onOpen has enabled foreign
        // keys. SQLite does not require `circuit` to exist yet when this table is created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentCircuit` (`circuitId` INTEGER NOT NULL, `openedAt` INTEGER NOT NULL, PRIMARY KEY(`circuitId`), FOREIGN KEY(`circuitId`) REFERENCES `circuit`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favouriteCircuit` (`circuitId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`circuitId`), FOREIGN KEY(`circuitId`) REFERENCES `circuit`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `circuit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exportId` TEXT NOT NULL, `name` TEXT NOT NULL, `isIC` INTEGER NOT NULL, `imageUrl` TEXT, `circuitData` TEXT NOT NULL, `description` TEXT, `color` TEXT, `createdAt` INTEGER NOT NULL, `editedAt` INTEGER NOT NULL)");
        // The unique index makes exportId distinct across circuits, so under SQLite's default
        // conflict handling, inserting a second circuit with an existing exportId fails with a
        // constraint error.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_circuit_exportId` ON `circuit` (`exportId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `satisfactionSurvey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer` TEXT NOT NULL, `action` TEXT NOT NULL, `appRunsCount` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the same hash string given to RoomOpenHelper; the two must stay equal for
        // Room's integrity check on open to pass.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6eeeede8c4bed768d5dbb4fb919e3c2d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a partly created schema. After the drops, each registered
        // callback gets onDestructiveMigration; mCallbacks is null when none were added.
        _db.execSQL("DROP TABLE IF EXISTS `recentCircuit`");
        _db.execSQL("DROP TABLE IF EXISTS `favouriteCircuit`");
        _db.execSQL("DROP TABLE IF EXISTS `circuit`");
        _db.execSQL("DROP TABLE IF EXISTS `satisfactionSurvey`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the tracker and the callbacks below can use this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's full-text-search sync triggers are dropped before migrations run; onPostMigrate
        // adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecentCircuit = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, primary-key position and default;
        // position 1 marks the sole key column, and 0 marks a column outside the key.
        _columnsRecentCircuit.put("circuitId", new TableInfo.Column("circuitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentCircuit.put("openedAt", new TableInfo.Column("openedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentCircuit = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE CASCADE, ON UPDATE NO ACTION, then local and
        // referenced columns, matching the CREATE TABLE above.
        _foreignKeysRecentCircuit.add(new TableInfo.ForeignKey("circuit", "CASCADE", "NO ACTION",Arrays.asList("circuitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRecentCircuit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentCircuit = new TableInfo("recentCircuit", _columnsRecentCircuit, _foreignKeysRecentCircuit, _indicesRecentCircuit);
        final TableInfo _existingRecentCircuit = TableInfo.read(_db, "recentCircuit");
        if (! _infoRecentCircuit.equals(_existingRecentCircuit)) {
          return new RoomOpenHelper.ValidationResult(false, "recentCircuit(com.garsazo.database.recentCircuits.RecentCircuitEntity).\n"
                  + " Expected:\n" + _infoRecentCircuit + "\n"
                  + " Found:\n" + _existingRecentCircuit);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteCircuit = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteCircuit.put("circuitId", new TableInfo.Column("circuitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteCircuit.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteCircuit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFavouriteCircuit.add(new TableInfo.ForeignKey("circuit", "CASCADE", "NO ACTION",Arrays.asList("circuitId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavouriteCircuit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteCircuit = new TableInfo("favouriteCircuit", _columnsFavouriteCircuit, _foreignKeysFavouriteCircuit, _indicesFavouriteCircuit);
        final TableInfo _existingFavouriteCircuit = TableInfo.read(_db, "favouriteCircuit");
        if (! _infoFavouriteCircuit.equals(_existingFavouriteCircuit)) {
          return new RoomOpenHelper.ValidationResult(false, "favouriteCircuit(com.garsazo.database.favoriteCircuits.FavouriteCircuitEntity).\n"
                  + " Expected:\n" + _infoFavouriteCircuit + "\n"
                  + " Found:\n" + _existingFavouriteCircuit);
        }
        final HashMap<String, TableInfo.Column> _columnsCircuit = new HashMap<String, TableInfo.Column>(10);
        _columnsCircuit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("exportId", new TableInfo.Column("exportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("isIC", new TableInfo.Column("isIC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imageUrl, description and color pass false for not-null, matching the columns declared
        // without NOT NULL.
        _columnsCircuit.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("circuitData", new TableInfo.Column("circuitData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircuit.put("editedAt", new TableInfo.Column("editedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircuit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircuit = new HashSet<TableInfo.Index>(1);
        // The file must hold a unique index with exactly this name on exportId alone; a renamed or
        // non-unique index fails validation.
        _indicesCircuit.add(new TableInfo.Index("index_circuit_exportId", true, Arrays.asList("exportId")));
        final TableInfo _infoCircuit = new TableInfo("circuit", _columnsCircuit, _foreignKeysCircuit, _indicesCircuit);
        final TableInfo _existingCircuit = TableInfo.read(_db, "circuit");
        if (! _infoCircuit.equals(_existingCircuit)) {
          return new RoomOpenHelper.ValidationResult(false, "circuit(com.garsazo.database.circuits.CircuitEntity).\n"
                  + " Expected:\n" + _infoCircuit + "\n"
                  + " Found:\n" + _existingCircuit);
        }
        final HashMap<String, TableInfo.Column> _columnsSatisfactionSurvey = new HashMap<String, TableInfo.Column>(5);
        _columnsSatisfactionSurvey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatisfactionSurvey.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatisfactionSurvey.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatisfactionSurvey.put("appRunsCount", new TableInfo.Column("appRunsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSatisfactionSurvey.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSatisfactionSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSatisfactionSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSatisfactionSurvey = new TableInfo("satisfactionSurvey", _columnsSatisfactionSurvey, _foreignKeysSatisfactionSurvey, _indicesSatisfactionSurvey);
        final TableInfo _existingSatisfactionSurvey = TableInfo.read(_db, "satisfactionSurvey");
        if (! _infoSatisfactionSurvey.equals(_existingSatisfactionSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "satisfactionSurvey(com.garsazo.database.satisfactionSurvey.SatisfactionSurveyEntity).\n"
                  + " Expected:\n" + _infoSatisfactionSurvey + "\n"
                  + " Found:\n" + _existingSatisfactionSurvey);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6eeeede8c4bed768d5dbb4fb919e3c2d", "01a99f7790e3b2024f564820244177ad");
    // The SQLite helper is built from the configuration's name and factory with the RoomOpenHelper
    // as its callback, so create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, both maps stay empty and only the four named tables are
    // watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recentCircuit","favouriteCircuit","circuit","satisfactionSurvey");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects a call on the main thread, since this method rewrites the whole
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral postpones foreign key checks until commit; by then every table is empty, so no
        // reference is left dangling.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `recentCircuit`");
      _db.execSQL("DELETE FROM `favouriteCircuit`");
      _db.execSQL("DELETE FROM `circuit`");
      _db.execSQL("DELETE FROM `satisfactionSurvey`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs when a DELETE throws: it ends the transaction and, on older
      // APIs, restores enforcement.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies pending changes into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller holds an outer
      // transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CircuitsDao circuitsDao() {
    // Double-checked locking: the fast path reads without a lock, and the check is repeated inside
    // synchronized(this), so two racing threads still create only one CircuitsDao_Impl. The other
    // three getters follow the same pattern.
    if (_circuitsDao != null) {
      return _circuitsDao;
    } else {
      synchronized(this) {
        if(_circuitsDao == null) {
          _circuitsDao = new CircuitsDao_Impl(this);
        }
        return _circuitsDao;
      }
    }
  }

  @Override
  public FavouriteCircuitsDao favouriteCircuitsDao() {
    if (_favouriteCircuitsDao != null) {
      return _favouriteCircuitsDao;
    } else {
      synchronized(this) {
        if(_favouriteCircuitsDao == null) {
          _favouriteCircuitsDao = new FavouriteCircuitsDao_Impl(this);
        }
        return _favouriteCircuitsDao;
      }
    }
  }

  @Override
  public RecentCircuitsDao recentCircuitsDao() {
    if (_recentCircuitsDao != null) {
      return _recentCircuitsDao;
    } else {
      synchronized(this) {
        if(_recentCircuitsDao == null) {
          _recentCircuitsDao = new RecentCircuitsDao_Impl(this);
        }
        return _recentCircuitsDao;
      }
    }
  }

  @Override
  public SatisfactionSurveyDao satisfactionSurveyDao() {
    if (_satisfactionSurveyDao != null) {
      return _satisfactionSurveyDao;
    } else {
      synchronized(this) {
        if(_satisfactionSurveyDao == null) {
          _satisfactionSurveyDao = new SatisfactionSurveyDao_Impl(this);
        }
        return _satisfactionSurveyDao;
      }
    }
  }
}
