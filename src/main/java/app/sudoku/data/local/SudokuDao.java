/*
 * Blocking storage calls used by the local sources: counts, loads, saves and deletes of sudokus,
 * cells and solver states.
 */
package app.sudoku.data.local;

import app.data.entity.AriadneStateEntity;
import app.data.entity.CellEntity;
import app.data.entity.SudokuEntity;

import java.util.List;

/**
 * Synchronous storage for sudokus, cells and solver states; every id is a sudoku id.
 */
public interface SudokuDao {

    void deleteCells(int id);

    void deleteCellsAbove(int id);

    int countCells();

    int countStates();

    int getSudokuCount();

    int getCellSize();

    int getMaxRow();

    List<Integer> stateIds();

    /**
     * AriadneStateRepository treats a null result as no saved state for that sudoku.
     */
    AriadneStateEntity loadState(int id);

    List<CellEntity> loadCells(int id);

    SudokuEntity loadSudoku();

    void saveSudoku(SudokuEntity sudoku);

    void saveCells(List<CellEntity> cells);

    void saveState(AriadneStateEntity ariadneState);

    void deleteState(int id);
}
