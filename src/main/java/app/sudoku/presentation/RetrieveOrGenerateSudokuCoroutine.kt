/*
 * Loads the stored sudoku and posts its cells by the sudoku's model id. When fetchSudoku returns
 * null, generateSudoku builds one from sudokuId instead.
 */
package app.sudoku.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.SudokuUtils

suspend fun HomeViewModel.retrieveOrGenerateSudoku(sudokuId: Int) {
  withContext(Dispatchers.IO) {
    currentSudoku = loadSudoku.repository.fetchSudoku()
    currentSudoku?.let {
      SudokuUtils.postCells(mutableCells, loadCells.repository.loadCells(it.sudokuModelId))
    } ?: generateSudoku(sudokuId, true)
  }
}
