package app.sudoku.repository;

import java.util.List;

import app.sudoku.model.CellModel;
import l.Unit;
import l.m.Continuation;

/**
 * Cells are saved as a list and are read or deleted by sudoku id. The count arrives as an Integer.
 */
public interface CellRepository {
   Object saveCells(List<CellModel> cellModels, Continuation<? super Unit> continuation);

   Object getCells(int sudokuId, Continuation<? super List<CellModel>> continuation);

   Object count(Continuation<? super Integer> continuation);

   Object deleteCells(int sudokuId, Continuation<? super Unit> continuation);

   Object resetCells(int id, Continuation<? super Unit> continuation);
}
