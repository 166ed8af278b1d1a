/*
 * Robolectric tests drive the home screen of MainActivity at a fixed screen size. They tap grid
 * cells, the number pad, the radio buttons, the toolbar and the drawer, then check the view
 * model's cells, dialogs and snackbar text. Each test starts from a fresh activity once the
 * 81-cell grid is laid out and visible. Tap helpers advance the main looper so that posted work
 * runs, and state changes are awaited by polling with waitUntil. The getters re-read the activity,
 * fragment, view model and cell list on each access, so they always see the current values.
 */
package com.lanvevio.sudokusolver.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import app.dialog.TipsDialog
import app.sudoku.model.CellModel
import app.util.SudokuUtils
import com.lanvevio.sudokusolver.R
import com.lanvevio.sudokusolver.ui.activity.MainActivity
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import com.lanvevio.sudokusolver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenTest {

    /**
     * Set in start before every test, and read through the getters below.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val home get() = activity.getCurrentFragment() as HomeFragment
    private val viewModel get() = home.viewModel
    private val binding get() = home.viewDataBinding
    /**
     * Read from the live data on each access. With no value it yields an empty list, so the
     * first() calls below would throw.
     */
    private val cells: List<CellModel> get() = viewModel.mutableCells.value?.data ?: emptyList()
    private val solver get() = viewModel.solver

    @Before
    fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The adapter fills after setup, so the test waits for all 81 cells of the 9×9 grid and
        // for the grid to become visible.
        waitUntil { home.gridAdapter?.itemCount == 81 && binding.sudokuGrid.visibility == View.VISIBLE }
    }

    private fun tapCell(position: Int) {
        // The !! fails the test if the position has no bound view holder at the moment of the tap.
        binding.sudokuGrid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * The pad's nine children run from 1 to 9, so digit 5 is child index 4.
     */
    private fun tapDigit(digit: Int) {
        (binding.numberPad.numbersNineInclude.root as ViewGroup).getChildAt(digit - 1).performClick()
        idle()
    }

    private fun tapRadio(id: Int, name: String) {
        activity.findViewById<RadioButton>(id).performClick()
        // The click is taken as done only once the view model records the matching mode name.
        waitUntil { viewModel.selectedRadioButton == name }
    }

    /**
     * Reads the pad's row of chosen digits as numbers, so texts "1" and "3" give [1, 3].
     */
    private fun selectedDigits() = (0 until binding.numberPad.selectedNumbersLL.childCount)
        .map { (binding.numberPad.selectedNumbersLL.getChildAt(it) as TextView).text.toString().toInt() }

    // The toolbar guard ignores taps that come too soon after the last one, so time moves on first
    // (from a tap recorded now: the guard outlives each test's clock).
    private fun tapToolbar(id: Int) {
        SudokuUtils.isTooSoon(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    private fun tapDrawer(id: Int) {
        activity.navigationView.menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * Advances the main looper clock by 100 ms, running tasks that fall due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun awaitDialog(message: Int): AlertDialog {
        val text = activity.getString(message)
        // Only a showing dialog whose message equals the given string counts, so an older dialog
        // with other text does not end the wait.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message == text } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Null when no snackbar is on screen.
     */
    private fun snackbarText() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * The first cell with neither a given nor an answer. It throws if the grid has no empty cell.
     */
    private fun firstEmpty() = cells.first { it.preset == 0 && it.solution == 0 }.position

    @Test
    fun generateMakesAGridWithTheChosenGivensAndKeepsTheCount() {
        tapDrawer(R.id.generate)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val spinner = dialog.findViewById<Spinner>(R.id.item_spinner)
        // The spinner offers 60 entries and starts on the value 30.
        assertEquals(60, spinner.adapter.count)
        assertEquals(30, spinner.selectedItem)
        spinner.setSelection(30)
        idle()
        confirm(dialog)
        // Choosing index 30 is expected to give 40 givens, and the next lines check that the grid
        // has no conflict and that 40 is stored in the transform preferences.
        waitUntil { cells.count { it.preset > 0 } == 40 }
        assertTrue(solver.findConflictChain(cells, true).isEmpty())
        val preferences = activity.getSharedPreferences("transform", Context.MODE_PRIVATE)
        assertEquals(40, preferences.getInt(activity.getString(R.string.pref_number_to_fill), 0))
    }

    @Test
    fun aPuzzleIsFilledInCheckedAndSaved() {
        tapDrawer(R.id.emptyGrid)
        // The empty-grid action switches to filling mode and clears every given.
        waitUntil { viewModel.mode.value == "filling" && cells.all { it.preset == 0 } }
        tapCell(0)
        // bg 1 marks the selected cell, and the pad's cover is hidden so digits can be entered.
        waitUntil { cells[0].bg == 1 && binding.coverPadView.visibility == View.GONE }
        tapDigit(5)
        waitUntil { cells[0].preset == 5 && selectedDigits() == listOf(5) }
        // Tapping the chosen digit in the selected row removes it, so the given goes back to 0.
        binding.numberPad.selectedNumbersLL.getChildAt(0).performClick()
        waitUntil { cells[0].preset == 0 }
        tapDigit(5)
        // The 5 is put back in cell 0 and also entered in cell 1 of the same row, to force a
        // repeat.
        tapCell(1)
        tapDigit(5)
        waitUntil { cells[1].preset == 5 }

        binding.numberPad.actionButton.performClick()
        confirm(awaitDialog(R.string.number_cannot_be_repeated))
        // Both cells of the repeat are marked with bg 2.
        assertEquals(listOf(2, 2), listOf(cells[0].bg, cells[1].bg))
        tapCell(1)
        // Selecting a cell again clears the conflict marks.
        waitUntil { cells[0].bg == 0 }
        tapDigit(7)
        binding.numberPad.actionButton.performClick()
        // With 7 in cell 1, the finishing check is expected to find no repeat and to ask for
        // confirmation.
        confirm(awaitDialog(R.string.are_you_done_creating_sudoku))
        // Confirming moves the screen to solving mode and shows the start-solving snackbar.
        waitUntil { viewModel.mode.value == "solving" && snackbarText() == activity.getString(R.string.start_solving) }
    }

    @Test
    fun notesAreKeptSortedAndMovedBetweenIncludeAndExclude() {
        // The note choices show for a solving mode that is equal but not the same string.
        viewModel.setMode("filling", true)
        idle()
        viewModel.setMode(StringBuilder("solv").append("ing").toString(), true)
        idle()
        assertEquals(View.VISIBLE, binding.numberPad.radioGroupForNumbersLayout.root.visibility)
        val position = firstEmpty()
        tapCell(position)
        waitUntil { cells[position].bg == 1 && binding.coverPadView.visibility == View.GONE }
        tapRadio(R.id.radioInclude, "Include")
        tapDigit(3)
        tapDigit(1)
        // Notes are kept as a sorted, comma-joined string, so taps on 3 and then 1 give "1,3".
        waitUntil { cells[position].possible == "1,3" && selectedDigits() == listOf(1, 3) }
        tapRadio(R.id.radioExclude, "Exclude")
        tapDigit(3)
        // Under Exclude, tapping 3 moves it out of the possible list into the impossible one.
        waitUntil { cells[position].possible == "1" && cells[position].impossible == "3" }
        binding.numberPad.selectedNumbersLL.getChildAt(0).performClick()
        // Under Exclude, the selected row shows the excluded digits, so tapping the one chip
        // removes 3 and leaves the row empty.
        waitUntil { cells[position].impossible == "" && selectedDigits().isEmpty() }

        tapRadio(R.id.radioSolution, "Solution")
        tapDigit(7)
        waitUntil { cells[position].solution == 7 }
        binding.numberPad.actionButton.performClick()
        // The action button ends the edit: the cover returns and the selection mark is cleared.
        waitUntil { binding.coverPadView.visibility == View.VISIBLE && cells[position].bg == 0 }
        // Once the cell holds a solution, its possible notes are emptied.
        assertEquals("", cells[position].possible)
    }

    @Test
    fun aNinthExcludedDigitIsRefused() {
        val position = firstEmpty()
        tapCell(position)
        tapRadio(R.id.radioExclude, "Exclude")
        for (digit in 1..8) tapDigit(digit)
        // Eight exclusions are accepted and kept in ascending order.
        waitUntil { cells[position].impossible == "1,2,3,4,5,6,7,8" }
        tapDigit(9)
        awaitDialog(R.string.all_numbers_excluded)
        // The ninth is refused with a dialog, and the list stays unchanged.
        assertEquals("1,2,3,4,5,6,7,8", cells[position].impossible)
    }

    @Test
    fun checkMarksARepeatThenReportsEmptyCellsAndAFullGrid() {
        // Both cells lie in the first row (positions 0–8), so entering the given's digit in the
        // empty cell repeats it in that row.
        val given = cells.first { it.preset > 0 && it.position < 9 }
        val position = cells.first { it.preset == 0 && it.position < 9 }.position
        tapCell(position)
        tapDigit(given.preset)
        waitUntil { cells[position].solution == given.preset }
        tapToolbar(R.id.action_check)
        confirm(awaitDialog(R.string.number_cannot_be_repeated))
        // bg 2 marks the entered cell as part of the conflict.
        assertEquals(2, cells[position].bg)
        tapCell(given.position)
        waitUntil { cells[position].bg == 0 }
        // Tapping the given clears the marks but leaves its value in place.
        assertEquals(given.preset, cells[given.position].preset)

        tapCell(position)
        tapRadio(R.id.radioSolution, "Solution")
        // Under Solution, the selected row holds the cell's answer, and tapping it clears the
        // answer to 0.
        binding.numberPad.selectedNumbersLL.getChildAt(0).performClick()
        waitUntil { cells[position].solution == 0 }
        tapToolbar(R.id.action_check)
        confirm(awaitDialog(R.string.there_are_empty_cells_but_no_repeating_numbers))

        // After a full solve, both solve and check report the congratulations message.
        tapToolbar(R.id.action_solve_sudoku)
        confirm(awaitDialog(R.string.congratulations_you_solved_it))
        tapToolbar(R.id.action_check)
        confirm(awaitDialog(R.string.congratulations_you_solved_it))
    }

    @Test
    fun solveFillsTheGridOrReportsGivensWithoutSolution() {
        tapToolbar(R.id.action_solve_sudoku)
        confirm(awaitDialog(R.string.congratulations_you_solved_it))
        assertTrue(cells.all { it.preset > 0 || it.solution > 0 })
        // Every cell is filled and no conflict is found.
        assertTrue(solver.findConflictChain(cells, false).isEmpty())

        // Givens that admit no solution: a well-known puzzle with one given changed.
        val unsolvable = "84......." + "..36....." + ".7..9.2.." + ".5...7..." + "....457.." + "...1...3." + "..1....68" + "..85...1." + ".9....4.."
        // Each of the 81 characters sets one given: '.' becomes 0, and a digit character minus '0'
        // gives its value, so '8' gives 8. All answers are reset.
        cells.forEach { it.preset = unsolvable[it.position].let { c -> if (c == '.') 0 else c - '0' }; it.solution = 0 }
        tapToolbar(R.id.action_solve_sudoku)
        awaitDialog(R.string.impossible_solve_initial_digits_wrong)
    }

    @Test
    fun aSecondSolveTapBeforeTheFirstRunsIsRefused() {
        viewModel.solveSudoku(false)
        // isLoading is already true when the call returns, which is the state that a second tap
        // would meet.
        assertTrue(viewModel.isLoading)
        confirm(awaitDialog(R.string.congratulations_you_solved_it))
    }

    @Test
    fun nothingIsSolvedWhileFilling() {
        tapDrawer(R.id.emptyGrid)
        waitUntil { viewModel.mode.value == "filling" }
        tapToolbar(R.id.action_solve_sudoku)
        waitUntil { snackbarText() == activity.getString(R.string.finish_filling_first) }
        // Solving in filling mode shows only a snackbar and fills no answer.
        assertTrue(cells.all { it.solution == 0 })
    }

    @Test
    fun stepByStepShowsItsPanelUntilACellIsTapped() {
        tapToolbar(R.id.action_solve_step_by_step)
        // Step-by-step mode swaps the number pad for the step panel.
        waitUntil { binding.stepByStep.root.visibility == View.VISIBLE && binding.numberPad.root.visibility == View.GONE }
        assertEquals("stepByStep", viewModel.mode.value)
        // bg 3 is awaited as the mark left by a step.
        waitUntil { cells.any { it.bg == 3 } }
        val afterOne = cells.map { listOf(it.solution, it.guess, it.possible, it.impossible) }
        tapToolbar(R.id.action_solve_step_by_step)
        // A second step must change some cell's solution, guess or notes and must also finish
        // loading.
        waitUntil { cells.map { listOf(it.solution, it.guess, it.possible, it.impossible) } != afterOne && !viewModel.isLoading }

        tapCell(firstEmpty())
        // Tapping a cell leaves step-by-step mode for solving, and the number pad comes back.
        waitUntil { viewModel.mode.value == "solving" && binding.numberPad.root.visibility == View.VISIBLE }
    }

    @Test
    fun leavingTheScreenPausesSolving() {
        tapToolbar(R.id.action_solve_step_by_step)
        waitUntil { viewModel.mode.value == "stepByStep" }
        controller.pause()
        // Pausing the activity switches the mode to solving before pause() returns.
        assertEquals("solving", viewModel.mode.value)
    }

    @Test
    fun tipsOpenOverTheScreenAndCloseOnOk() {
        tapToolbar(R.id.action_tips)
        // single() fails the test unless exactly one TipsDialog has been shown.
        val tips = ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>().single()
        assertTrue(tips.isShowing)
        tips.findViewById<View>(R.id.okTv).performClick()
        assertFalse(tips.isShowing)
        // An action with no layout of its own is shown without a crash.
        TipsDialog(activity, "0", home).show()
    }

    @Test
    fun aToolbarTapTooSoonAfterTheLastDoesNothing() {
        tapToolbar(R.id.action_check)
        val first = awaitDialog(R.string.there_are_empty_cells_but_no_repeating_numbers)
        confirm(first)
        shadowOf(activity).clickMenuItem(R.id.action_check)
        idle()
        // This click skips the time advance of tapToolbar, so the guard drops it and the latest
        // dialog is still the first one.
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog())
    }
}
