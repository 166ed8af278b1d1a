/*
 * Clears the selected cell's preset digit, drops highlights and pushes the cell through
 * changeCellAndUpdateCells; does nothing with no selection.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.numberDeleteFromCellFilling() {
  withContext(Dispatchers.IO) {
    selectedCell?.let {
      it.preset = 0
      highlights.postValue(OneShot(emptyList()))
      changeCellAndUpdateCells(it)
    }
  }
}
