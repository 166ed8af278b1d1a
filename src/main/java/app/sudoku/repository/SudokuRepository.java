/*
 * Declares suspend-style storage for SudokuModel: save one, fetch one without an id, read the
 * largest id, and delete all, each through a Kotlin Continuation.
 */
package app.sudoku.repository;

import app.sudoku.model.SudokuModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SudokuRepository {
   Object saveSudoku(SudokuModel sudokuModel, Continuation<? super Unit> continuation);

   Object fetchSudoku(Continuation<? super SudokuModel> continuation);

   Object getMaxId(Continuation<? super Integer> continuation);

   Object deleteAll(Continuation<? super Unit> continuation);
}
