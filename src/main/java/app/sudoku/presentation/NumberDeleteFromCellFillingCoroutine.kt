package app.sudoku.presentation

import app.ui.hint.OneShot
import f.a.a0
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.numberDeleteFromCellFilling() {
  withContext(a0.b_3) {
    selectedCell?.let {
      // Clearing the preset empties the cell, so no highlights remain.
      it.preset = 0
      highlights.postValue(OneShot(emptyList()))
      changeCellAndUpdateCells(it)
    }
  }
}
