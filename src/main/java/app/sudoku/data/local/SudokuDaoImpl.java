/*
 * Stores puzzles, their cells and a per-puzzle search state in three SQLite tables through Room.
 * The constructor builds three insertion adapters that bind entity fields to positional
 * parameters, and five reusable delete statements. Writes go through those objects. Reads build a
 * one-off RoomSQLiteQuery on each call and map cursor rows back to entities by column name. Each
 * SQL statement touches only one table, so clearing both sudoku and cell rows takes two calls,
 * each in its own transaction.
 */
package app.sudoku.data.local;

import android.database.Cursor;

import app.data.entity.AriadneStateEntity;
import app.data.entity.CellEntity;
import app.data.entity.SudokuEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements SudokuDao over the sudoku, cell and ariadne_state tables. Each write calls
 * beginTransaction() first, endTransaction() in finally. setTransactionSuccessful() runs only when
 * the statement returns without throwing.
 */
public final class SudokuDaoImpl implements SudokuDao {
  /**
   * The database every statement is compiled against and whose transactions wrap each write.
   */
  public final RoomDatabase database;

  /**
   * Writes one sudoku row. With INSERT OR REPLACE, saving an entity whose id already exists
   * removes the old row and inserts the new one instead of failing.
   */
  public final EntityInsertionAdapter<SudokuEntity> sudokuInsertionAdapter;

  /**
   * Writes cell rows under the same replace-on-conflict rule. saveCells passes a whole list
   * through it in one call.
   */
  public final EntityInsertionAdapter<CellEntity> cellInsertionAdapter;

  /**
   * Writes one ariadne_state row for saveState. loadState reads it back by sudoku_id, not by id.
   */
  public final EntityInsertionAdapter<AriadneStateEntity> ariadneStateInsertionAdapter;

  /**
   * The delete statements below are compiled lazily and reused. acquire() hands back the cached
   * statement when no other caller holds it, so each acquire in this class is matched by release()
   * in a finally block.
   */
  public final SharedSQLiteStatement deleteAllSudokuQuery;

  /**
   * Takes one sudoku id and matches it exactly. deleteCells uses it.
   */
  public final SharedSQLiteStatement deleteCellsBySudokuQuery;

  /**
   * Takes one sudoku id as an exclusive lower bound. deleteCellsAbove uses it.
   */
  public final SharedSQLiteStatement deleteCellsAfterSudokuQuery;

  /**
   * Has no parameter and clears the whole cell table. getMaxRow uses it.
   */
  public final SharedSQLiteStatement deleteAllCellsQuery;

  /**
   * Matches state rows by sudoku_id, not by the row id that saveState replaces on.
   */
  public final SharedSQLiteStatement deleteAriadneStateQuery;

  public SudokuDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.sudokuInsertionAdapter = new EntityInsertionAdapter<SudokuEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sudoku` (`id`,`name`,`create_time_milli`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement smt, SudokuEntity value) {
        // Parameter indexes are 1-based and follow the column order in createQuery: 1 id, 2 name,
        // 3 create_time_milli.
        smt.bindLong(1, value.entityId);
        // A null name is bound as SQL NULL instead of being passed to bindString, which does not
        // accept null.
        if (value.name == null) {
          smt.bindNull(2);
        } else {
          smt.bindString(2, value.name);
        }
        smt.bindLong(3, value.createTimeMilli);
      }
    };
    this.cellInsertionAdapter = new EntityInsertionAdapter<CellEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cell` (`id`,`sudoku_id`,`position`,`preset`,`solution`,`guess`,`possible`,`impossible`,`bg`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement smt, CellEntity value) {
        // All nine parameters are rebound on each call, in the column order of createQuery. The bg
        // column is fed from the field named background.
        smt.bindLong(1, value.entityId);
        smt.bindLong(2, value.sudokuId);
        smt.bindLong(3, value.position);
        smt.bindLong(4, value.preset);
        smt.bindLong(5, value.solution);
        smt.bindLong(6, value.guess);
        // possible and impossible are the only cell fields checked for null. The int fields are
        // always bound as longs.
        if (value.possible == null) {
          smt.bindNull(7);
        } else {
          smt.bindString(7, value.possible);
        }
        if (value.impossible == null) {
          smt.bindNull(8);
        } else {
          smt.bindString(8, value.impossible);
        }
        smt.bindLong(9, value.background);
      }
    };
    this.ariadneStateInsertionAdapter = new EntityInsertionAdapter<AriadneStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ariadne_state` (`id`,`sudoku_id`,`is_ariadne_thread_already_happened`,`cells_posns_for_ariad`,`index_of_possible_for_cells`,`possible_digits`,`current_position_for_ariadne`,`current_index_of_possible`,`sudoku_id_for_ariadne`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement smt, AriadneStateEntity value) {
        smt.bindLong(1, value.entityId);
        smt.bindLong(2, value.sudokuId);
        // SQLite has no boolean type, so the flag is stored as 1 or 0. loadState turns it back
        // with != 0, so any non-zero stored value reads as true.
        smt.bindLong(3, value.isAriadneThreadAlreadyHappened ? 1L : 0L);
        // Each of the three text fields can be null and becomes SQL NULL. loadState then gets null
        // back from getString for that column.
        if (value.cellsPosnsForAriad == null) {
          smt.bindNull(4);
        } else {
          smt.bindString(4, value.cellsPosnsForAriad);
        }
        if (value.indexOfPossibleForCells == null) {
          smt.bindNull(5);
        } else {
          smt.bindString(5, value.indexOfPossibleForCells);
        }
        if (value.possibleDigits == null) {
          smt.bindNull(6);
        } else {
          smt.bindString(6, value.possibleDigits);
        }
        smt.bindLong(7, value.currentPositionForAriadne);
        smt.bindLong(8, value.currentIndexOfPossible);
        smt.bindLong(9, value.sudokuIdForAriadne);
      }
    };
    new AtomicBoolean(false);
    this.deleteAllSudokuQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sudoku";
        return _query;
      }
    };
    this.deleteCellsBySudokuQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cell WHERE sudoku_id = ?";
        return _query;
      }
    };
    this.deleteCellsAfterSudokuQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cell WHERE sudoku_id > ?";
        return _query;
      }
    };
    this.deleteAllCellsQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cell";
        return _query;
      }
    };
    this.deleteAriadneStateQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ariadne_state WHERE sudoku_id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Removes the cells of every sudoku with an id above sudokuId, and keeps those of sudokuId
   * itself. With ids 1, 2 and 3 and sudokuId 1, the cells of 2 and 3 go. deleteCells is the form
   * that removes exactly one id.
   */
  @Override
  public void deleteCellsAbove(final int sudokuId) {
    // Room's check that fails fast when this blocking call is made inside a coroutine-based
    // transaction. Every method in this class runs it before touching the database.
    this.database.assertNotSuspendingTransaction();
    // The statement is bound before beginTransaction(). release(_stmt) sits in finally, so it is
    // reached even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteCellsAfterSudokuQuery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sudokuId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteCellsAfterSudokuQuery.release(_stmt);
    }
  }

  /**
   * Removes every ariadne_state row with this sudoku_id, whether there are zero or many. The row
   * count from executeUpdateDelete is discarded.
   */
  @Override
  public void deleteState(final int sudokuId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAriadneStateQuery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sudokuId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAriadneStateQuery.release(_stmt);
    }
  }

  // Highest sudoku id, or 0 when there is no row.
  @Override
  public int getCellSize() {
    // MAX is an aggregate, so SQLite returns exactly one row even on an empty table. The else
    // branch runs only if the cursor has no row at all. On an empty table, the single row holds
    // NULL and the result is whatever getInt gives for NULL. With sudoku ids 1, 2 and 5 this
    // returns 5, not 3.
    final String _sql = "SELECT MAX(id) FROM sudoku";
    // A pooled query with zero bind arguments. release() in finally returns it to the pool after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Highest cell id, or 0 when there is no row.
  @Override
  public int countCells() {
    // Reads the largest id in cell, not a row count. With cell ids 3, 7 and 9 it returns 9.
    final String _sql = "SELECT MAX(id) FROM cell";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every cell row and returns the number of rows removed.
  @Override
  public int getMaxRow() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllCellsQuery.acquire();
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE removed. That count is returned after
      // setTransactionSuccessful, and the finally block still ends the transaction and releases
      // the statement first.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteAllCellsQuery.release(_stmt);
    }
  }

  // Deletes every sudoku row and returns the number of rows removed.
  @Override
  public int getSudokuCount() {
    // Cell rows are not touched here. SudokuRepositoryImpl.deleteAllSudokus pairs this call with
    // getMaxRow to clear both tables, each in its own transaction.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllSudokuQuery.acquire();
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteAllSudokuQuery.release(_stmt);
    }
  }

  /**
   * All cells are written in one transaction. If any insert throws, setTransactionSuccessful() is
   * skipped and endTransaction() still runs. An empty list writes nothing. A cell whose id exists is
   * replaced.
   */
  @Override
  public void saveCells(final List<CellEntity> cells) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One statement is reused for every item, and bind() rebinds all nine parameters before
      // each insert, so no value carries over from the previous cell.
      this.cellInsertionAdapter.insert(cells);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes or replaces one sudoku row between beginTransaction() and endTransaction().
   */
  @Override
  public void saveSudoku(final SudokuEntity sudoku) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.sudokuInsertionAdapter.insert(sudoku);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes only the cells whose sudoku_id equals sudokuId; deleteCellsAbove is the range form.
   */
  @Override
  public void deleteCells(final int sudokuId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteCellsBySudokuQuery.acquire();
    int _argIndex = 1;
    // For example, sudokuId 2 removes the cells of sudoku 2 and leaves those of sudokus 1 and 3.
    _stmt.bindLong(_argIndex, sudokuId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteCellsBySudokuQuery.release(_stmt);
    }
  }

  @Override
  public SudokuEntity loadSudoku() {
    // There is no ORDER BY, so when several sudoku rows exist, SQLite decides which one comes
    // back. With no rows, the method returns null.
    final String _sql = "SELECT * FROM sudoku LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name before the cursor moves, so a missing column throws
      // IllegalArgumentException even when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time_milli");
      final SudokuEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCreateTimeMilli;
        _tmpCreateTimeMilli = _cursor.getLong(_cursorIndexOfCreateTimeMilli);
        _result = new SudokuEntity(_tmpId,_tmpName,_tmpCreateTimeMilli);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Wraps the single insert in its own transaction. If the insert throws, the transaction is not
   * marked successful and the write is rolled back.
   */
  @Override
  public void saveState(final AriadneStateEntity newState) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.ariadneStateInsertionAdapter.insert(newState);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public AriadneStateEntity loadState(final int sudokuId) {
    // Returns null when no row has this sudoku_id. LIMIT 1 with no ORDER BY leaves the choice
    // unspecified if several rows match.
    final String _sql = "SELECT * FROM ariadne_state WHERE sudoku_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sudokuId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSudokuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sudoku_id");
      final int _cursorIndexOfIsAriadneThreadAlreadyHappened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ariadne_thread_already_happened");
      final int _cursorIndexOfCellsPosnsForAriad = CursorUtil.getColumnIndexOrThrow(_cursor, "cells_posns_for_ariad");
      final int _cursorIndexOfIndexOfPossibleForCells = CursorUtil.getColumnIndexOrThrow(_cursor, "index_of_possible_for_cells");
      final int _cursorIndexOfPossibleDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "possible_digits");
      final int _cursorIndexOfCurrentPositionForAriadne = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_for_ariadne");
      final int _cursorIndexOfCurrentIndexOfPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "current_index_of_possible");
      final int _cursorIndexOfSudokuIdForAriadne = CursorUtil.getColumnIndexOrThrow(_cursor, "sudoku_id_for_ariadne");
      final AriadneStateEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSudokuId;
        _tmpSudokuId = _cursor.getInt(_cursorIndexOfSudokuId);
        final boolean _tmpIsAriadneThreadAlreadyHappened;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAriadneThreadAlreadyHappened);
        _tmpIsAriadneThreadAlreadyHappened = _tmp != 0;
        final String _tmpCellsPosnsForAriad;
        _tmpCellsPosnsForAriad = _cursor.getString(_cursorIndexOfCellsPosnsForAriad);
        final String _tmpIndexOfPossibleForCells;
        _tmpIndexOfPossibleForCells = _cursor.getString(_cursorIndexOfIndexOfPossibleForCells);
        final String _tmpPossibleDigits;
        _tmpPossibleDigits = _cursor.getString(_cursorIndexOfPossibleDigits);
        final int _tmpCurrentPositionForAriadne;
        _tmpCurrentPositionForAriadne = _cursor.getInt(_cursorIndexOfCurrentPositionForAriadne);
        final int _tmpCurrentIndexOfPossible;
        _tmpCurrentIndexOfPossible = _cursor.getInt(_cursorIndexOfCurrentIndexOfPossible);
        final int _tmpSudokuIdForAriadne;
        _tmpSudokuIdForAriadne = _cursor.getInt(_cursorIndexOfSudokuIdForAriadne);
        _result = new AriadneStateEntity(_tmpId,_tmpSudokuId,_tmpIsAriadneThreadAlreadyHappened,_tmpCellsPosnsForAriad,_tmpIndexOfPossibleForCells,_tmpPossibleDigits,_tmpCurrentPositionForAriadne,_tmpCurrentIndexOfPossible,_tmpSudokuIdForAriadne);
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
  public List<CellEntity> loadCells(final int sudokuId) {
    // There is no ORDER BY, so cells come back in whatever order SQLite yields rather than by
    // position. No match gives an empty list, never null.
    final String _sql = "SELECT * FROM cell WHERE sudoku_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sudokuId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSudokuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sudoku_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPreset = CursorUtil.getColumnIndexOrThrow(_cursor, "preset");
      final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfGuess = CursorUtil.getColumnIndexOrThrow(_cursor, "guess");
      final int _cursorIndexOfPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "possible");
      final int _cursorIndexOfImpossible = CursorUtil.getColumnIndexOrThrow(_cursor, "impossible");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
      // getCount() gives the exact number of rows, so the list is sized once. moveToNext starts
      // from before the first row, so the loop visits each row once.
      final List<CellEntity> _result = new ArrayList<CellEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CellEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSudokuId;
        _tmpSudokuId = _cursor.getInt(_cursorIndexOfSudokuId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpPreset;
        _tmpPreset = _cursor.getInt(_cursorIndexOfPreset);
        final int _tmpSolution;
        _tmpSolution = _cursor.getInt(_cursorIndexOfSolution);
        final int _tmpGuess;
        _tmpGuess = _cursor.getInt(_cursorIndexOfGuess);
        final String _tmpPossible;
        _tmpPossible = _cursor.getString(_cursorIndexOfPossible);
        final String _tmpImpossible;
        _tmpImpossible = _cursor.getString(_cursorIndexOfImpossible);
        final int _tmpBackground;
        _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
        _item = new CellEntity(_tmpId,_tmpSudokuId,_tmpPosition,_tmpPreset,_tmpSolution,_tmpGuess,_tmpPossible,_tmpImpossible,_tmpBackground);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> stateIds() {
    // Grouping by sudoku_id gives each id that has at least one cell, once. A sudoku with no cells
    // is absent, and the SQL does not fix the order.
    final String _sql = "SELECT sudoku_id FROM cell GROUP BY sudoku_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL sudoku_id forms its own group and is added as a null element, so callers that
        // unbox the list must allow for it.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countStates() {
    // Largest ariadne_state id, not a row count. The same one-row MAX behaviour described for
    // getCellSize applies here.
    final String _sql = "SELECT MAX(id) FROM ariadne_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
