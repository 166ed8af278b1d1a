/*
 * Removes one digit from the selected cell, picking the field by the selected radio button. It
 * then highlights the remaining note digits and pushes the cell through changeCellAndUpdateCells.
 */
package app.sudoku.presentation

import app.ui.hint.OneShot
import kotlinx.coroutines.Dispatchers
import app.util.SudokuUtils.toDigitString as listToString
import app.util.SudokuUtils.toIntList as stringToList
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.numberDeleteFromCellSolving(digit: Int) {
  withContext(Dispatchers.IO) {
    selectedCell?.let {
      // The Solution and Guess branches leave this as "0"; only the Include and exclude branches
      // replace it with the edited notes.
      var possibles = "0"
      when (selectedRadioButton) {
        "Solution" -> it.solution = 0
        "Guess" -> it.guess = 0
        "Include" -> {
          val list = stringToList(it.possible)
          // Kotlin's remove takes the value here, not an index, and changes nothing if the digit
          // is absent.
          list.remove(digit)
          it.possible = listToString(list)
          possibles = it.possible
        }
        // any other radio button edits the excluded digits
        else -> {
          val list = stringToList(it.impossible)
          list.remove(digit)
          it.impossible = listToString(list)
          possibles = it.impossible
        }
      }
      val list = stringToList(possibles)
      // Drops a 0 value so it never becomes a highlight.
      list.remove(0)
      highlights.postValue(OneShot(list))
      changeCellAndUpdateCells(it)
    }
  }
}
