package com.lanvevio.sudokusolver.data.local;

import android.content.Context;

import app.sudoku.data.local.SudokuDao;
import app.sudoku.data.local.SudokuDaoImpl;

import h.u.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * Volatile so the lazy creation in getDao publishes a fully built SudokuDaoImpl to other
   * threads.
   */
  public volatile SudokuDao dao;

  /**
   * Builds the open helper from config. Throws IllegalArgumentException if config has no context;
   * the name is not checked.
   */
  @Override
  public h.w.a.c e(h.u.a config) {
    final g_2 openHelper = new g_2(config, new g_2.a(1) {
      // Creates the three tables plus room_master_table. IF NOT EXISTS makes a rerun harmless.
      // INSERT OR REPLACE keeps a single row at id 42. The string written there equals the first
      // string passed to the g_2 constructor below, so change them together.
      @Override
      public void a(h.w.a.b _db) {
        h.w.a.f.a db = (h.w.a.f.a) _db;
        // Only primary keys are declared: no foreign keys or indices. The empty sets in b() depend
        // on that.
        db.e.execSQL("CREATE TABLE IF NOT EXISTS `sudoku` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `create_time_milli` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.e.execSQL("CREATE TABLE IF NOT EXISTS `cell` (`id` INTEGER NOT NULL, `sudoku_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `preset` INTEGER NOT NULL, `solution` INTEGER NOT NULL, `guess` INTEGER NOT NULL, `possible` TEXT NOT NULL, `impossible` TEXT NOT NULL, `bg` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.e.execSQL("CREATE TABLE IF NOT EXISTS `ariadne_state` (`id` INTEGER NOT NULL, `sudoku_id` INTEGER NOT NULL, `is_ariadne_thread_already_happened` INTEGER NOT NULL, `cells_posns_for_ariad` TEXT NOT NULL, `index_of_possible_for_cells` TEXT NOT NULL, `possible_digits` TEXT NOT NULL, `current_position_for_ariadne` INTEGER NOT NULL, `current_index_of_possible` INTEGER NOT NULL, `sudoku_id_for_ariadne` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5b01227daa3ead3f7a15bddac894613')");
      }

      // Compares each expected table description with the one read from the database. It stops at
      // the first mismatch and returns false with "Expected"/"Found" text. It returns true only
      // when all three tables match.
      @Override
      public g_2.b b(h.w.a.b _db) {
        // Keep these entries in step with the CREATE TABLE statements in a(), or b() reports a
        // mismatch. The fourth argument is 1 only for id, the PRIMARY KEY column.
        final HashMap<String, h.u.l.c.a> _columnsSudoku = new HashMap<String, h.u.l.c.a>(3);
        _columnsSudoku.put("id", new h.u.l.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsSudoku.put("name", new h.u.l.c.a("name", "TEXT", true, 0, null, 1));
        _columnsSudoku.put("create_time_milli", new h.u.l.c.a("create_time_milli", "INTEGER", true, 0, null, 1));
        final HashSet<h.u.l.c.b> _foreignKeysSudoku = new HashSet<h.u.l.c.b>(0);
        final HashSet<h.u.l.c.d> _indicesSudoku = new HashSet<h.u.l.c.d>(0);
        final h.u.l.c _infoSudoku = new h.u.l.c("sudoku", _columnsSudoku, _foreignKeysSudoku, _indicesSudoku);
        final h.u.l.c _existingSudoku = h.u.l.c.a(_db, "sudoku");
        if (!_infoSudoku.equals(_existingSudoku)) {
          return new g_2.b(false, "sudoku(com.lanvevio.sudokusolver.data.local.model.SudokuEntity).\n"
                  + " Expected:\n" + _infoSudoku + "\n"
                  + " Found:\n" + _existingSudoku);
        }
        // Nine entries, matching the nine columns of `cell`.
        final HashMap<String, h.u.l.c.a> _columnsCell = new HashMap<String, h.u.l.c.a>(9);
        _columnsCell.put("id", new h.u.l.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsCell.put("sudoku_id", new h.u.l.c.a("sudoku_id", "INTEGER", true, 0, null, 1));
        _columnsCell.put("position", new h.u.l.c.a("position", "INTEGER", true, 0, null, 1));
        _columnsCell.put("preset", new h.u.l.c.a("preset", "INTEGER", true, 0, null, 1));
        _columnsCell.put("solution", new h.u.l.c.a("solution", "INTEGER", true, 0, null, 1));
        _columnsCell.put("guess", new h.u.l.c.a("guess", "INTEGER", true, 0, null, 1));
        _columnsCell.put("possible", new h.u.l.c.a("possible", "TEXT", true, 0, null, 1));
        _columnsCell.put("impossible", new h.u.l.c.a("impossible", "TEXT", true, 0, null, 1));
        _columnsCell.put("bg", new h.u.l.c.a("bg", "INTEGER", true, 0, null, 1));
        final HashSet<h.u.l.c.b> _foreignKeysCell = new HashSet<h.u.l.c.b>(0);
        final HashSet<h.u.l.c.d> _indicesCell = new HashSet<h.u.l.c.d>(0);
        final h.u.l.c _infoCell = new h.u.l.c("cell", _columnsCell, _foreignKeysCell, _indicesCell);
        final h.u.l.c _existingCell = h.u.l.c.a(_db, "cell");
        if (!_infoCell.equals(_existingCell)) {
          return new g_2.b(false, "cell(com.lanvevio.sudokusolver.data.local.model.CellEntity).\n"
                  + " Expected:\n" + _infoCell + "\n"
                  + " Found:\n" + _existingCell);
        }
        // Nine entries, matching the nine columns of `ariadne_state`.
        final HashMap<String, h.u.l.c.a> _columnsAriadneState = new HashMap<String, h.u.l.c.a>(9);
        _columnsAriadneState.put("id", new h.u.l.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsAriadneState.put("sudoku_id", new h.u.l.c.a("sudoku_id", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("is_ariadne_thread_already_happened", new h.u.l.c.a("is_ariadne_thread_already_happened", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("cells_posns_for_ariad", new h.u.l.c.a("cells_posns_for_ariad", "TEXT", true, 0, null, 1));
        _columnsAriadneState.put("index_of_possible_for_cells", new h.u.l.c.a("index_of_possible_for_cells", "TEXT", true, 0, null, 1));
        _columnsAriadneState.put("possible_digits", new h.u.l.c.a("possible_digits", "TEXT", true, 0, null, 1));
        _columnsAriadneState.put("current_position_for_ariadne", new h.u.l.c.a("current_position_for_ariadne", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("current_index_of_possible", new h.u.l.c.a("current_index_of_possible", "INTEGER", true, 0, null, 1));
        _columnsAriadneState.put("sudoku_id_for_ariadne", new h.u.l.c.a("sudoku_id_for_ariadne", "INTEGER", true, 0, null, 1));
        final HashSet<h.u.l.c.b> _foreignKeysAriadneState = new HashSet<h.u.l.c.b>(0);
        final HashSet<h.u.l.c.d> _indicesAriadneState = new HashSet<h.u.l.c.d>(0);
        final h.u.l.c _infoAriadneState = new h.u.l.c("ariadne_state", _columnsAriadneState, _foreignKeysAriadneState, _indicesAriadneState);
        final h.u.l.c _existingAriadneState = h.u.l.c.a(_db, "ariadne_state");
        if (!_infoAriadneState.equals(_existingAriadneState)) {
          return new g_2.b(false, "ariadne_state(com.lanvevio.sudokusolver.data.local.model.AriadneStateEntity).\n"
                  + " Expected:\n" + _infoAriadneState + "\n"
                  + " Found:\n" + _existingAriadneState);
        }
        return new g_2.b(true, null);
      }
    }, "e5b01227daa3ead3f7a15bddac894613", "d1da5704eeee4bd2f5f5fdecf0a53f6b");
    final Context context = config.b;
    final String name = config.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final h.w.a.c.b _sqliteConfig = new h.w.a.c.b(context, name, openHelper);
    final h.w.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables or views. The table names listed must be the same three created in a().
   */
  @Override
  public h.u.e d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h.u.e(this, _shadowTablesMap, _viewTables, "sudoku","cell","ariadne_state");
  }

  /**
   * Double-checked locking: once dao is set, callers skip the lock. The inner null check
   * guarantees at most one SudokuDaoImpl per database instance, even when threads race.
   */
  @Override
  public SudokuDao getDao() {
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
