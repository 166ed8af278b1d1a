/*
 * Starts a blank puzzle on the IO dispatcher: stored puzzles are deleted if one is loaded, the
 * next id is taken, mode becomes filling and fresh empty cells are posted.
 */
package app.sudoku.presentation

import app.sudoku.model.SudokuModel
import app.util.SudokuUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateEmptySudokuJob(
    private val viewModel: HomeViewModel,
) {
    suspend fun execute() = withContext(Dispatchers.IO) {
        viewModel.currentSudoku?.let {
            viewModel.deleteAllSudoku.repository.deleteAll()
        }
        // With a max id of 7 the new puzzle gets id 8.
        val maxSudokuId = viewModel.maxSudokuId.repository.getMaxId()
        viewModel.currentSudoku = SudokuModel(maxSudokuId + 1)
        viewModel.setMode("filling", false)
        val cells = viewModel.solver.create81EmptyCells(
            viewModel.currentSudoku!!.sudokuModelId,
            viewModel.maxCellId,
        )
        SudokuUtils.postCells(viewModel.mutableCells, cells)
    }
}
