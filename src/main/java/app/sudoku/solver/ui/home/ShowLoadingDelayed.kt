package app.sudoku.solver.ui.home

import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import java.util.TimerTask

/**
 * Ends the loading state: the grid is shown and the progress bar hidden.
 */
class ShowLoadingDelayed(private val fragment: HomeFragment) : TimerTask() {

    override fun run() {
        fragment.activity?.runOnUiThread { fragment.showSudokuGrid() }
    }
}
