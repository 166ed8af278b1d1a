/*
 * Async local store for SudokuModel: a count, a wipe of all entries, the latest entry and a save,
 * each a Kotlin suspend function taking a Continuation.
 */
package app.data.dao;

import app.sudoku.model.SudokuModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SudokuLocalSource {

    Object getCount(Continuation<? super Integer> continuation);

    Object deleteAllSudokus(Continuation<? super Unit> continuation);

    Object getLatestSudoku(Continuation<? super SudokuModel> continuation);

    Object saveSudoku(
            SudokuModel sudokuModel,
            Continuation<? super Unit> continuation);


}
