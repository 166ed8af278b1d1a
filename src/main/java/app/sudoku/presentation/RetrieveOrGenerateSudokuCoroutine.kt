package app.sudoku.presentation

import f.a.a0
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.retrieveOrGenerateSudoku(sudokuId: Int) {
  withContext(a0.b_3) {
    currentSudoku = loadSudoku.repository.fetchSudoku()
    // Cells load only for a stored sudoku; otherwise a new one is generated.
    currentSudoku?.let {
      mutableCells.postSuccess(loadCells.repository.fetchCells(it.sudokuModelId))
    } ?: generateSudoku(sudokuId, true)
  }
}
