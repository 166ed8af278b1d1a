/*
 * Declares suspend-style storage for lists of CellModel: save a list, load or delete by sudoku id,
 * count the cells, and deleteCellsAbove by sudoku id, with each method resuming its Kotlin
 * Continuation.
 */
package app.sudoku.repository;

import java.util.List;

import app.sudoku.model.CellModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CellRepository {
   Object saveCells(List<CellModel> cellModels, Continuation<? super Unit> continuation);

   Object loadCells(int sudokuId, Continuation<? super List<CellModel>> continuation);

   Object countCells(Continuation<? super Integer> continuation);

   Object deleteCells(int sudokuId, Continuation<? super Unit> continuation);

   Object deleteCellsAbove(int sudokuId, Continuation<? super Unit> continuation);
}
