/*
 * Moves the selection highlight when a cell is tapped during solving, on the main thread. The
 * previous selection is reset first, then the clicked cell becomes viewModel.selectedCell, and
 * every position whose background changed is gathered in one list and sent once through
 * mutableSelectedNumbers.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CellClickSolvingJob(
    private val viewModel: HomeViewModel,
    private val cellIndex: Int,
) {
    suspend fun execute() = withContext(Dispatchers.Main) {
        Timber.d("qwer cellClickedSolving: %s, selectedRadioButton: %s", cellIndex, viewModel.selectedRadioButton)
        val list = mutableListOf<Int>()
        viewModel.selectedCell?.let { previousCell ->
            Timber.d("qwer cellClickedSolving selectedCell: %s", previousCell)
            // A solved cell loses its possible and impossible notes when selection leaves it or it
            // is clicked again.
            if (previousCell.solution > 0) {
                previousCell.possible = ""
                previousCell.impossible = ""
            }
            // Re-clicking the same cell skips this, so its position never enters the list twice.
            if (previousCell.preset == 0 && previousCell.position != cellIndex) {
                previousCell.bg = 0
                list.add(previousCell.position)
            }
        }
        viewModel.mutableCells.value?.data?.let { cells ->
            viewModel.selectedCell = cells[cellIndex]
            viewModel.selectedCell?.let { selectedCell ->
                if (selectedCell.preset > 0) {
                    // A preset cell gets no highlight; only the reset previous cell is reported,
                    // and nothing is sent if there was none.
                    if (list.size > 0) {
                        viewModel.mutableSelectedNumbers.value = OneShot(list)
                    }
                } else {
                    viewModel.mutableCounter.value = 1
                    selectedCell.bg = 1
                    list.add(cellIndex)
                    viewModel.mutableSelectedNumbers.value = OneShot(list)
                    Timber.d("qwer cellClickedSolving selectedCell: %s", selectedCell)
                    viewModel.loadNumbersForLayout()
                }
            }
        }
    }
}
