/*
 * Checks the current grid on the main thread. Any conflict chain from the solver is marked on the
 * cells; otherwise a one-shot message code tells whether empty cells remain.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CheckGridJob(
    private val viewModel: HomeViewModel,
) {
    suspend fun execute() = withContext(Dispatchers.Main) {
        viewModel.mutableCells.value?.data?.let { cells ->
            val messageCode: String
            // The false flag differs from the true that ExitNumberPadJob passes for its check.
            val list = viewModel.solver.findConflictChain(cells, false)

            Timber.d("qwer checkGrid sudokuCheckedList: %s", list)

            if (list.isNotEmpty()) {
                viewModel.markSelectedCells(list, cells)
            } else {
                // A cell with neither preset, solution nor guess is still empty
                val hasPromptUser = cells.any {
                    it.preset == 0 && it.solution == 0 && it.guess == 0
                }
                // Example: a grid with no conflicts and one empty cell gives "104", and a full one
                // gives "105".
                if (hasPromptUser) {
                    messageCode = "104"
                    viewModel.mutableMessage.value = OneShot(messageCode)
                } else {
                    messageCode = "105"
                    viewModel.mutableMessage.value = OneShot(messageCode)
                }
            }
        }
    }
}
