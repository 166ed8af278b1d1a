/*
 * Room database whose one accessor, getDao(), hands out the SudokuDao.
 */
package com.lanvevio.sudokusolver.data.local;

import app.sudoku.data.local.SudokuDao;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
  public abstract SudokuDao getDao();
}
