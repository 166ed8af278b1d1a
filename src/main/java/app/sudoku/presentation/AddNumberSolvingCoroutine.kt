/*
 * Applies a number entered while solving to the selected cell on the main thread, in the mode
 * named by selectedRadioButton. "Solution" and "Guess" (the last branch) set a single value.
 * "Include" moves the digit from the impossible list into the possible list, and every other mode
 * moves it the other way. Each path that changes something sets highlights and then calls
 * changeCellAndUpdateCells.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import app.util.SudokuUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.addedNumberSolving(number: Int) {
    withContext(Dispatchers.Main) {
        val cell = selectedCell ?: return@withContext
        if (selectedRadioButton == "Solution") {
            if (cell.solution == number) return@withContext
            cell.solution = number
            mutableHighlights.value = OneShot(SudokuUtils.singletonIntList(number))
        } else if (selectedRadioButton != "Guess") {
            val possibles = SudokuUtils.toIntList(cell.possible)
            val impossibles = SudokuUtils.toIntList(cell.impossible)
            if (selectedRadioButton == "Include") {
                // If the digit is already in the target list, the method returns before writing
                // either list, so this removal is not saved.
                impossibles.remove(number)
                if (possibles.contains(number)) {
                    return@withContext
                }
                possibles.add(number)
                SudokuUtils.sortDigits(possibles)
            } else {
                possibles.remove(number)
                if (impossibles.contains(number)) {
                    return@withContext
                }
                impossibles.add(number)
                SudokuUtils.sortDigits(impossibles)
            }
            // With more than eight impossible digits the edit is abandoned before either list is
            // written back, and only the "100" message is posted.
            if (impossibles.size > 8) {
                mutableMessage.value =
                    OneShot("100")
                return@withContext
            }
            cell.setPossible(SudokuUtils.toDigitString(possibles))
            cell.setImpossible(SudokuUtils.toDigitString(impossibles))
            // Highlights the whole updated list for the active mode, not only the entered digit.
            mutableHighlights.value = OneShot(if (selectedRadioButton == "Include") possibles else impossibles)
        } else {
            if (cell.guess == number) return@withContext
            cell.guess = number
            mutableHighlights.value = OneShot(SudokuUtils.singletonIntList(number))
        }
        changeCellAndUpdateCells(cell)
    }
}
