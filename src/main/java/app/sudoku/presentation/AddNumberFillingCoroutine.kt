/*
 * On the main thread, sets the selected cell's preset to the entered number, highlights that
 * number and pushes the cell change; it does nothing without a selection or when the preset is
 * unchanged.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import app.util.SudokuUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.addedNumberFilling(number: Int) {
    withContext(Dispatchers.Main) {
        val cell = selectedCell ?: return@withContext
        if (cell.preset == number) return@withContext
        cell.preset = number
        mutableHighlights.value = OneShot(SudokuUtils.singletonIntList(number))
        changeCellAndUpdateCells(cell)
    }
}
