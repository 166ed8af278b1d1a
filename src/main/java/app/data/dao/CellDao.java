/*
 * Async storage for lists of CellModel keyed by sudoku id, plus a total count and a bulk save.
 * Each method is a Kotlin suspend function seen from Java: it takes a Continuation and returns its
 * result or the suspension marker.
 */
package app.data.dao;

import java.util.List;

import app.sudoku.model.CellModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Cells are fetched and deleted by sudoku id; deleteCellsAbove removes those of higher ids.
 */
public interface CellDao {

    Object countCells(Continuation<? super Integer> continuation);

    Object deleteCells(
            int idSudoku,
            Continuation<? super Unit> continuation);

    Object loadCells(
            int idSudoku,
            Continuation<? super List<CellModel>> continuation);

    Object saveCells(
            List<CellModel> cellModels,
            Continuation<? super Unit> continuation);

    Object deleteCellsAbove(
            int sudokuId,
            Continuation<? super Unit> continuation);

}
