/*
 * Robolectric tests of the solver obtained from an AppComponent. Grids are written as 81-character
 * strings of digits and dots, and solveSudoku's first element is read as a status code. The tests
 * cover a guessing solve, including a nested guess that must backtrack, an already full grid, two
 * kinds of contradiction, a step-by-step run to the end, and conflict chains in row, column and
 * box. Solver calls run on Dispatchers.IO through db.
 */
package app.solver

import app.di.AppComponent
import app.sudoku.model.CellModel
import app.sudoku.repository.CellRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SudokuSolverTest {

    private val component = AppComponent(RuntimeEnvironment.getApplication(), null)
    /**
     * The solver comes from fileLoaderProvider of a home subcomponent built with null arguments.
     */
    private val solver = component.HomeFragmentSubcomponent(null, null).fileLoaderProvider.get()

    /**
     * Keeps only dots and digits, so spacing in the text is ignored. Each remaining character
     * becomes one cell at its index, with a dot as 0.
     */
    private fun grid(text: String) = text.filter { it == '.' || it.isDigit() }
        .mapIndexed { position, c -> CellModel(position + 1, 1, position, if (c == '.') 0 else c - '0') }

    /**
     * Shows each cell as its first nonzero of preset, solution and guess, or as a dot, so a solved
     * grid compares with SOLVED as one string.
     */
    private fun digits(cells: List<CellModel>) =
        cells.joinToString("") { listOf(it.preset, it.solution, it.guess).firstOrNull { d -> d > 0 }?.toString() ?: "." }

    // Room refuses the main thread, which Robolectric runs the test on.
    private fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun guessingSolvesAHardPuzzleAndDropsItsSavedBoards() = db {
        val cells = grid(HARD)
        // A guessing solve that completes the grid gives status 104; the next line checks the
        // digits against SOLVED.
        assertEquals(104, solver.solveSudoku(cells, false, true)[0])
        assertEquals(SOLVED, digits(cells))
        val saved = component.solverProvider.get() as CellRepository
        // Nothing may remain stored under the id 1_000_000 once the solve has ended.
        assertTrue(saved.loadCells(1_000_000).isEmpty())
        // Here a nested guess lands on the top-left cell and runs out of candidates: the solver
        // goes back to the guess before it instead of giving up.
        val nested = grid(NESTED)
        assertEquals(104, solver.solveSudoku(nested, false, true)[0])
        // The nested solve is judged without a known answer: no conflict chain may remain, and
        // every cell must hold a given or a solution.
        assertTrue(solver.findConflictChain(nested, false).isEmpty() && nested.all { it.preset > 0 || it.solution > 0 })
    }

    @Test
    fun aFullGridIsAlreadySolved() = db {
        // A grid with no empty cell gives 105 alone, with no positions after it.
        assertEquals(listOf(105), solver.solveSudoku(grid(SOLVED), false, true))
    }

    /**
     * A 4 at position 1 of HARD meets no other 4 in its row, column or box. The contradiction
     * therefore shows only once guessing runs out, giving 103 alone.
     */
    @Test
    fun contradictingGivensAreReported() = db {
        // No solution, found only by guessing.
        assertEquals(listOf(103), solver.solveSudoku(grid(HARD.replaceRange(1, 2, "4")), false, true))
        // The last cell of the first row has no candidate left.
        val stuck = "12345678." + ".".repeat(8) + "9" + ".".repeat(63)
        // The first row holds 1 to 8, and position 17 holds a 9 in the same column and box as
        // position 8. Position 8 is left with no candidate, so the result is 102 followed by 8.
        assertEquals(listOf(102, 8), solver.solveSudoku(grid(stuck), false, true))
    }

    @Test
    fun stepByStepReachesTheFullSolve() = db {
        val cells = grid(HARD)
        var result = solver.solveSudoku(cells, true, true)
        // The elements after the status are cell positions and are used here as indexes into
        // cells.
        assertTrue(result.drop(1).all { cells[it].bg == 3 })
        var steps = 1
        while (result[0] != 104) {
            // Any status of 102 or more other than 104 fails the test. The 5000-step limit keeps a
            // step that makes no progress from hanging it.
            assertTrue("no solution after $steps steps", result[0] < 102 && steps < 5000)
            result = solver.solveSudoku(cells, true, false)
            steps++
        }
        assertEquals(SOLVED, digits(cells))
    }

    @Test
    fun conflictsAreFoundInRowColumnAndBox() {
        fun withFours(vararg positions: Int) = grid(".".repeat(81)).onEach { if (it.position in positions) it.preset = 4 }
        // A chain is the clashing digit followed by two positions. Here positions 0 and 5 share
        // row 0.
        assertEquals(listOf(4, 0, 5), solver.findConflictChain(withFours(0, 5), false))
        // Positions 0 and 27 share column 0.
        assertEquals(listOf(4, 0, 27), solver.findConflictChain(withFours(0, 27), false))
        // Positions 0 and 10 share the top-left box but neither a row nor a column.
        assertEquals(listOf(4, 0, 10), solver.findConflictChain(withFours(0, 10), false))
        assertTrue(solver.findConflictChain(grid(SOLVED), false).isEmpty())
        // Step mode counts the givens only.
        val solvedFour = withFours(0).onEach { if (it.position == 5) it.solution = 4 }
        // With true, a 4 held only as solution at position 5 does not clash with the given 4 at
        // position 0. With false it does.
        assertTrue(solver.findConflictChain(solvedFour, true).isEmpty())
        assertEquals(listOf(4, 0, 5), solver.findConflictChain(solvedFour, false))
    }

    companion object {
        const val HARD = "8........" + "..36....." + ".7..9.2.." + ".5...7..." + "....457.." + "...1...3." + "..1....68" + "..85...1." + ".9....4.."
        const val NESTED = "...9.....654.3......8.61......74......6...9........8......9......3..26.99..4..5.."
        const val SOLVED = "812753649943682175675491283154237896369845721287169534521974368438526917796318452"
    }
}
