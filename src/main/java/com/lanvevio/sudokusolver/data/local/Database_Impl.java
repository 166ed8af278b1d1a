/*
 * Room's concrete database for the sudoku store. It builds the SQLite open helper, creates, checks
 * and drops the sudoku, cell and ariadne_state tables, and lazily makes one SudokuDaoImpl.
 * createOpenHelper wraps a RoomOpenHelper delegate around the configured factory. The framework
 * calls back into createAllTables on first creation, and into onValidateSchema and onOpen when
 * opening. onOpen stores the database and starts the tracker built by createInvalidationTracker,
 * so the three table names must agree across createAllTables, dropAllTables, clearAllTables,
 * onValidateSchema and that tracker.
 */
package com.lanvevio.sudokusolver.data.local;

import android.content.Context;

import app.sudoku.data.local.SudokuDao;
import app.sudoku.data.local.SudokuDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * Written only under the lock in getDao(); volatile makes the finished instance visible to
   * threads that read it without locking.
   */
  public volatile SudokuDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1. Its methods below are the ones the open helper
    // calls to create, validate, drop and open.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates the three tables plus room_master_table. IF NOT EXISTS makes a rerun harmless.
      // INSERT OR REPLACE keeps a single row at id 42. The string written there equals the first
      // string passed to the RoomOpenHelper constructor below, so change them together.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys or indices are declared. The empty sets in onValidateSchema() depend
        // on that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sudoku` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `create_time_milli` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A cell row links to a puzzle only through sudoku_id, a plain INTEGER with no foreign
        // key. The candidate lists possible and impossible are stored as TEXT, NOT NULL like every
        // column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cell` (`id` INTEGER NOT NULL, `sudoku_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `preset` INTEGER NOT NULL, `solution` INTEGER NOT NULL, `guess` INTEGER NOT NULL, `possible` TEXT NOT NULL, `impossible` TEXT NOT NULL, `bg` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ariadne_state` (`id` INTEGER NOT NULL, `sudoku_id` INTEGER NOT NULL, `is_ariadne_thread_already_happened` INTEGER NOT NULL, `cells_posns_for_ariad` TEXT NOT NULL, `index_of_possible_for_cells` TEXT NOT NULL, `possible_digits` TEXT NOT NULL, `current_position_for_ariadne` INTEGER NOT NULL, `current_index_of_possible` INTEGER NOT NULL, `sudoku_id_for_ariadne` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5b01227daa3ead3f7a15bddac894613')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Keep these in step with the CREATE TABLE statements in createAllTables(), or this reports a
        // mismatch. The fourth argument is 1 only for id, the PRIMARY KEY column.
        final HashMap<String, TableInfo.Column> _columnsSudoku = new HashMap<String, TableInfo.Column>(3);
        _columnsSudoku.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSudoku.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSudoku.put("create_time_milli", new TableInfo.Column("create_time_milli", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSudoku = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSudoku = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSudoku = new TableInfo("sudoku", _columnsSudoku, _foreignKeysSudoku, _indicesSudoku);
        // TableInfo.read takes the live shape of the table, and equals compares it with the
        // expected columns, foreign keys and indices.
        final TableInfo _existingSudoku = TableInfo.read(_db, "sudoku");
        // Checks stop at the first table that differs, so at most one mismatch is reported per
        // validation, with the expected and found shapes in the message.
        if (!_infoSudoku.equals(_existingSudoku)) {
          return new RoomOpenHelper.ValidationResult(false, "sudoku(com.lanvevio.sudokusolver.data.local.model.SudokuEntity).\n"
                  + " Expected:\n" + _infoSudoku + "\n"
                  + " Found:\n" + _existingSudoku);
        }
        // Capacity 9 matches the nine cell columns, as 3 does for sudoku and 9 for ariadne_state.
        final HashMap<String, TableInfo.Column> _columnsCell = new HashMap<String, TableInfo.Column>(9);
        _columnsCell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCell.put("sudoku_id", new TableInfo.Column("sudoku_id", "INTEGER", true, 0, null, 1));
        _columnsCell.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsCell.put("preset", new TableInfo.Column("preset", "INTEGER", true, 0, null, 1));
        _columnsCell.put("solution", new TableInfo.Column("solution", "INTEGER", true, 0, null, 1));
        _columnsCell.put("guess", new TableInfo.Column("guess", "INTEGER", true, 0, null, 1));
        _columnsCell.put("possible", new TableInfo.Column("possible", "TEXT", true, 0, null, 1));
        _columnsCell.put("impossible", new TableInfo.Column("impossible", "TEXT", true, 0, null, 1));
        _columnsCell.put("bg", new TableInfo.Column("bg", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCell = new TableInfo("cell", _columnsCell, _foreignKeysCell, _indicesCell);
        final TableInfo _existingCell = TableInfo.read(_db, "cell");
        if (!_infoCell.equals(_existingCell)) {
          return new RoomOpenHelper.ValidationResult(false, "cell(com.lanvevio.sudokusolver.data.local.model.CellEntity).\n"
                  + " Expected:\n" + _infoCell + "\n"
                  + " Found:\n" + _existingCell);
        }
        final HashMap<String, TableInfo.Column> _columnsAriadneState = new HashMap<String, TableInfo.Column>(9);
        _columnsAriadneState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAriadneState.put("sudoku_id", new TableInfo.Column("sudoku_id", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("is_ariadne_thread_already_happened", new TableInfo.Column("is_ariadne_thread_already_happened", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("cells_posns_for_ariad", new TableInfo.Column("cells_posns_for_ariad", "TEXT", true, 0, null, 1));
        _columnsAriadneState.put("index_of_possible_for_cells", new TableInfo.Column("index_of_possible_for_cells", "TEXT", true, 0, null, 1));
        _columnsAriadneState.put("possible_digits", new TableInfo.Column("possible_digits", "TEXT", true, 0, null, 1));
        _columnsAriadneState.put("current_position_for_ariadne", new TableInfo.Column("current_position_for_ariadne", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("current_index_of_possible", new TableInfo.Column("current_index_of_possible", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("sudoku_id_for_ariadne", new TableInfo.Column("sudoku_id_for_ariadne", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAriadneState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAriadneState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAriadneState = new TableInfo("ariadne_state", _columnsAriadneState, _foreignKeysAriadneState, _indicesAriadneState);
        final TableInfo _existingAriadneState = TableInfo.read(_db, "ariadne_state");
        if (!_infoAriadneState.equals(_existingAriadneState)) {
          return new RoomOpenHelper.ValidationResult(false, "ariadne_state(com.lanvevio.sudokusolver.data.local.model.AriadneStateEntity).\n"
                  + " Expected:\n" + _infoAriadneState + "\n"
                  + " Found:\n" + _existingAriadneState);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // With no foreign keys between the tables, the drop order doesn't matter, and IF EXISTS
        // keeps a missing table from failing the drop.
        _db.execSQL("DROP TABLE IF EXISTS `sudoku`");
        _db.execSQL("DROP TABLE IF EXISTS `cell`");
        _db.execSQL("DROP TABLE IF EXISTS `ariadne_state`");
      }

      // No callbacks are registered with the builder, so creation needs nothing beyond the tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      // Room reads and tracks the open database through these two.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "e5b01227daa3ead3f7a15bddac894613", "d1da5704eeee4bd2f5f5fdecf0a53f6b");
    final Context context = config.context;
    final String name = config.name;
    // Only the context is required here; name goes to the builder unchanged, null included.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // openHelper is set as the callback, which is how create, validate and open requests reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
    // The concrete helper comes from the factory in config, so this method doesn't choose the
    // SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the three tables in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the whole clear back, so no table is left emptied on its own.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sudoku`");
      _db.execSQL("DELETE FROM `cell`");
      _db.execSQL("DELETE FROM `ariadne_state`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * No shadow tables or views. The table names must be the three created in createAllTables().
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker is told of exactly these three tables, passed as trailing arguments.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sudoku","cell","ariadne_state");
  }

  @Override
  public SudokuDao getDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads that both saw null from building two DAOs.
    if (dao != null) {
      return dao;
    } else {
      synchronized (this) {
        if (dao == null) {
          dao = new SudokuDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
