/*
 * Leaves number-pad solving on the IO dispatcher: it zeroes the counter, clears the highlights,
 * tidies the selected cell and drops the selection. The class runs the same work as a suspend
 * block that takes a scope.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

suspend fun HomeViewModel.exitNumberPadSolving() {
  withContext(Dispatchers.IO) {
    counter.postValue(0)
    highlights.postValue(OneShot(emptyList()))
    selectedCell?.let {
      Timber.d("qwer exitNumberPadSolving selectedCell: %s", it)
      // A cell that has a solution keeps no pencil notes, so both its include and exclude strings
      // are emptied; unsolved cells keep their notes.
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

/**
 * exitNumberPadSolving as a block the Java bindings launch; the continuation is the coroutine's own
 * and not kept.
 */
class ExitNumberPadSolvingCoroutine(
  private val viewModel: HomeViewModel,
  completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.exitNumberPadSolving()
}
