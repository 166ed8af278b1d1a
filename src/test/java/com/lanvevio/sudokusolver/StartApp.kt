package com.lanvevio.sudokusolver

import android.view.View
import app.sudoku.model.CellModel
import com.lanvevio.sudokusolver.ui.activity.MainActivity
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * README's start command, not a test: starts the app from its manifest under Robolectric, waits
 * until the grid shows and prints the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.getCurrentFragment() as HomeFragment
        waitUntil { home.viewDataBinding.sudokuGrid.visibility == View.VISIBLE }
        println("Title: ${activity.supportActionBar?.title}")
        home.gridAdapter!!.currentList.filterIsInstance<CellModel>().chunked(9).forEach { row ->
            println(row.joinToString(" ") { cell ->
                listOf(cell.preset, cell.solution, cell.guess).firstOrNull { it > 0 }?.toString() ?: "."
            })
        }
        val padShown = home.viewDataBinding.numberPad.root.visibility == View.VISIBLE
        println("Number pad: ${if (padShown) "shown" else "hidden"}")
    }
}
