/*
 * Moves the selection to the clicked cell on the main thread. The old cell's bg is reset to 0 and
 * the new cell's bg is set to 1, and both positions are published through mutableSelectedNumbers.
 * The highlight then shows the new cell's preset.
 */
package app.sudoku.presentation

import timber.log.Timber

import app.ui.hint.OneShot
import app.util.SudokuUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.cellClickedFilling(newPosition: Int) {
    withContext(Dispatchers.Main) {
        Timber.d("qwer cellClickedFilling: %s, selectedRadioButton: %s", newPosition, selectedRadioButton)
        val positions = mutableListOf<Int>()
        selectedCell?.let {
            // Re-clicking the selected cell skips this, so its position is published only once.
            if (it.position != newPosition) {
                it.bg = 0
                positions.add(it.position)
            }
        }
        // If there is no cell data, the old cell's bg is still reset but nothing is published.
        mutableCells.value?.data?.let {
            selectedCell = it[newPosition]
            selectedCell?.let {
                mutableCounter.value = 1
                it.bg = 1
                positions.add(newPosition)
                mutableSelectedNumbers.value = OneShot(positions)
                val preset = it.preset
                // A preset of 0 becomes an empty string, which gives an empty highlight list.
                mutableHighlights.value = OneShot(SudokuUtils.toIntList(if (preset == 0) "" else preset.toString()))
            }
        }
    }
}
