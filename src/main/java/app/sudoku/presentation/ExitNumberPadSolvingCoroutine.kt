package app.sudoku.presentation

import app.ui.hint.OneShot
import f.a.a0
import kotlinx.coroutines.withContext
import m.a.a

suspend fun HomeViewModel.exitNumberPadSolving() {
  withContext(a0.b_3) {
    counter.postValue(0)
    highlights.postValue(OneShot(emptyList()))
    selectedCell?.let {
      a.a("qwer exitNumberPadSolving selectedCell: %s", it)
      // Only a cell holding a solution loses its included and excluded notes; unsolved cells keep
      // them.
      if (it.solution > 0) {
        it.possible = ""
        it.impossible = ""
      }
      it.bg = 0
      changeCellAndUpdateCells(it)
    }
    selectedCell = null
  }
}
