/*
 * Robolectric tests of a full app start through MainActivity. The first start must show a
 * generated grid with 30 givens. A start that is stopped and destroyed right away must still clear
 * the first-launch flag in the "transform" preferences.
 */
package com.lanvevio.sudokusolver

import android.content.Context
import app.sudoku.model.CellModel
import com.lanvevio.sudokusolver.ui.activity.MainActivity
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartShowsAGeneratedGridOf30Givens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.getCurrentFragment() as HomeFragment
        // The grid adapter fills asynchronously, so the test polls until it holds 81 items before
        // reading them.
        waitUntil { home.gridAdapter?.itemCount == 81 }
        // filterIsInstance keeps only the CellModel entries of the adapter's list.
        val cells = home.gridAdapter!!.currentList.filterIsInstance<CellModel>()
        assertEquals(30, cells.count { it.preset > 0 })
    }

    @Test
    fun leavingRightAfterTheFirstStartStillClearsTheFirstLaunchFlag() {
        // A start before it, so that the classes are loaded and the first start is left in time.
        val warm = Robolectric.buildActivity(MainActivity::class.java).setup()
        val key = warm.get().getString(R.string.pref_is_first_launch)
        val preferences = warm.get().getSharedPreferences("transform", Context.MODE_PRIVATE)
        // The warm start clears the flag itself; waiting for that keeps its write from landing
        // after the reset below.
        waitUntil { !preferences.getBoolean(key, true) }
        // commit writes synchronously, so the flag is true again before the next start reads it.
        preferences.edit().putBoolean(key, true).commit()
        // create, start, stop and destroy run back to back without a resume, and the final wait
        // requires the flag to be cleared all the same.
        Robolectric.buildActivity(MainActivity::class.java).create().start().stop().destroy()
        waitUntil { !preferences.getBoolean(key, true) }
    }
}
