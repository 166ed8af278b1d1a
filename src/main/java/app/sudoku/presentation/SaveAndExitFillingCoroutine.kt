/*
 * Ends filling mode and switches to solving. It resets the counter, highlights, cell background
 * and selection, signals start_solving, saves the sudoku and its cells, then posts loading.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.saveAndExitFilling() {
  withContext(Dispatchers.IO) {
    setMode("solving", false)
    counter.postValue(0)
    highlights.postValue(OneShot(emptyList()))
    selectedCell?.let {
      it.bg = 0
      changeCellAndUpdateCells(it)
    }
    selectedCell = null
    status.postValue(OneShot("start_solving"))
    // Saving is skipped when there is no cell data or no current sudoku.
    if (mutableCells.value?.data != null && currentSudoku != null) {
      saveSudoku.repository.saveSudoku(currentSudoku!!)
      saveCells.repository.saveCells(mutableCells.value!!.data)
    }
    mutableLoading.postValue(OneShot(true))
  }
}
