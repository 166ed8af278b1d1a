package app.sudoku.repository;

import app.sudoku.model.SudokuModel;
import l.Unit;
import l.m.Continuation;

/**
 * Only the last sudoku can be read back, and deletion always removes all of them, not one by id.
 */
public interface SudokuRepository {
   Object saveSudoku(SudokuModel sudokuModel, Continuation<? super Unit> continuation);

   Object getLastSudoku(Continuation<? super SudokuModel> continuation);

   Object count(Continuation<? super Integer> continuation);

   Object deleteAllSudokus(Continuation<? super Unit> continuation);
}
