package com.lanvevio.sudokusolver;

import j.a.b;

/**
 * Adds nothing to its superclass; onCreate only delegates.
 */
public class SudokuSolverApp extends b {
  @Override
  public void onCreate() {
    super.onCreate();
  }

}
