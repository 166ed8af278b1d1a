package com.lanvevio.sudokusolver.data.local;

import app.sudoku.data.local.SudokuDao;

import h.u.f_2;

/**
 * Exposes the single SudokuDao; Database_Impl supplies it.
 */
public abstract class Database extends f_2 {
  public abstract SudokuDao getDao();
}
