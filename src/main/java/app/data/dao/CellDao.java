package app.data.dao;

import java.util.List;

import app.sudoku.model.CellModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Cells are fetched and deleted by sudoku id, but deleteCell takes the id of a single cell.
 */
public interface CellDao {

    Object getCount(Continuation<? super Integer> continuation);

    Object deleteCellsBySudokuId(
            int idSudoku,
            Continuation<? super Unit> continuation);

    Object getCellsBySudokuId(
            int idSudoku,
            Continuation<? super List<CellModel>> continuation);

    Object saveCells(
            List<CellModel> cellModels,
            Continuation<? super Unit> continuation);

    Object deleteCell(
            int cellId,
            Continuation<? super Unit> continuation);

}
