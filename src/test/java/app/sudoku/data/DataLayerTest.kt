/*
 * Robolectric tests of the storage layer. Sudokus, cells and states are saved and read back
 * through the repositories of an AppComponent, and deletions are checked for one sudoku, above an
 * id and in bulk. One test makes a puzzle through HomeViewModel and restores it with a second
 * component. Repository calls run inside runBlocking on Dispatchers.IO, while the view model test
 * polls its LiveData with waitUntil.
 */
package app.sudoku.data

import app.di.AppComponent
import app.sudoku.model.AriadneStateModel
import app.sudoku.model.CellModel
import app.sudoku.model.SudokuModel
import app.sudoku.presentation.HomeViewModel
import app.sudoku.repository.AriadneRepository
import app.sudoku.repository.CellRepository
import app.sudoku.repository.SudokuRepository
import com.lanvevio.sudokusolver.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val component = AppComponent(RuntimeEnvironment.getApplication(), null)
    /**
     * Each cast fixes the repository type that the provider's get() must yield; a mismatch fails
     * every test when the class is constructed.
     */
    private val sudokus = component.settingsProvider.get() as SudokuRepository
    private val cells = component.solverProvider.get() as CellRepository
    private val states = component.historyRepository.get() as AriadneRepository

    /**
     * Gives 81 cells of one sudoku, with ids firstId to firstId + 80 and fields varied by
     * position, so a swapped or altered cell breaks the equality checks.
     */
    private fun cellsOf(sudokuId: Int, firstId: Int) =
        (0..80).map { CellModel(firstId + it, sudokuId, it, it % 10, it % 3, 0, "1,2", "9", it % 4) }

    // Room refuses the main thread, which Robolectric runs the test on.
    private fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun sudokuCellsAndStateAreReadBackEqual() = db {
        val sudoku = SudokuModel(5, "mine", 1234L)
        sudokus.saveSudoku(sudoku)
        assertEquals(sudoku, sudokus.fetchSudoku())
        assertEquals(5, sudokus.getMaxId())

        val saved = cellsOf(5, 100)
        cells.saveCells(saved)
        assertEquals(saved, cells.loadCells(5))
        assertEquals(180, cells.countCells())

        val state = AriadneStateModel(1, 5, true, "3,12", "0,1", "4,7", 12, 1, 1_000_001)
        states.saveState(state)
        assertEquals(state, states.loadState(5))
        assertEquals(1, states.countStates())
        states.deleteState(5)
        // Once deleteState(5) has run, loading the state for sudoku 5 gives null.
        assertNull(states.loadState(5))
    }

    @Test
    fun deleteAllRemovesEverySudokuWithItsCells() = db {
        sudokus.saveSudoku(SudokuModel(1))
        cells.saveCells(cellsOf(1, 1))
        sudokus.deleteAll()
        assertNull(sudokus.fetchSudoku())
        // With no sudoku left, getMaxId gives 0.
        assertEquals(0, sudokus.getMaxId())
        // deleteAll on the sudoku repository also empties the cells of sudoku 1, although those
        // were saved through the cell repository.
        assertTrue(cells.loadCells(1).isEmpty())
    }

    @Test
    fun cellsAreDeletedForOneSudokuOrAboveIt() = db {
        for (id in 1..3) cells.saveCells(cellsOf(id, id * 100))
        // Sudokus 1 to 3 each have 81 cells. deleteCellsAbove(2) removes only sudoku 3, so sudoku
        // 2 itself is kept.
        cells.deleteCellsAbove(2)
        assertEquals(81, cells.loadCells(1).size)
        assertEquals(81, cells.loadCells(2).size)
        assertTrue(cells.loadCells(3).isEmpty())
        // deleteCells(2) then removes sudoku 2 alone and leaves sudoku 1's 81 cells.
        cells.deleteCells(2)
        assertTrue(cells.loadCells(2).isEmpty())
        assertEquals(81, cells.loadCells(1).size)
    }

    @Test
    fun aPuzzleMadeInFillingModeIsRestoredByANewComponent() {
        // The view model's results arrive asynchronously, so each step waits on its LiveData with
        // waitUntil.
        val viewModel = homeViewModel(component)
        viewModel.createEmptySudoku()
        waitUntil { viewModel.mutableCells.value?.data?.size == 81 }
        val made = viewModel.mutableCells.value!!.data
        // The presets at positions 0 and 80 mark the puzzle, so it differs from an empty grid.
        made[0].preset = 5
        made[80].preset = 9
        viewModel.saveAndExitFilling()
        // saveAndExitFilling is taken as finished once loading holds any value.
        waitUntil { viewModel.loading.value != null }

        // A new component and view model are built for the restore, so the check does not read the
        // first view model's cells.
        val restored = homeViewModel(AppComponent(RuntimeEnvironment.getApplication(), null))
        restored.retrieveOrGenerateSudoku(30)
        waitUntil { restored.mutableCells.value?.data?.size == 81 }
        // Only presets are compared, position by position over all 81 cells.
        assertEquals(made.map { it.preset }, restored.mutableCells.value!!.data.map { it.preset })
    }

    private fun homeViewModel(component: AppComponent): HomeViewModel =
        component.HomeFragmentSubcomponent(null, null).viewModelsProvider.get()
}
