package app.sudoku.presentation

import app.ui.hint.OneShot
import f.a.a0
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.saveAndExitFilling() {
  withContext(a0.b_3) {
    changeMode("solving", false)
    counter.postValue(0)
    highlights.postValue(OneShot(emptyList()))
    selectedCell?.let {
      it.bg = 0
      changeCellAndUpdateCells(it)
    }
    // Cleared only after the cell's background is reset and the cells updated.
    selectedCell = null
    status.postValue(OneShot("start_solving"))
    if (mutableCells.value?.data != null && currentSudoku != null) {
    }
    mutableLoading.postValue(OneShot(true))
  }
}
