package app.sudoku.solver.ui.home

import app.sudoku.presentation.HomeViewModel
import app.sudoku.presentation.numberDeleteFromCellFilling
import app.sudoku.presentation.numberDeleteFromCellSolving
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Removes a digit tapped in the number pad's row of selected digits from the selected cell.
 */
class NumberCallback(private val viewModel: HomeViewModel) {

    fun onNumberClicked(number: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            if (viewModel.mode.value == "filling") viewModel.numberDeleteFromCellFilling()
            else viewModel.numberDeleteFromCellSolving(number)
        }
    }
}
