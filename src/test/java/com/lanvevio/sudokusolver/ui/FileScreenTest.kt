/*
 * Two Robolectric tests cover the file screen. The first builds MainActivity, opens the file
 * fragment from the drawer menu and checks that its factory and data binding are set. It then
 * checks that a drawer puzzle action shows no dialog there and that navigating up returns to the
 * home fragment. The second calls the view model's loader directly with a PDF and then with a
 * plain text type. Screen changes are posted, so the tests poll with waitUntil, which advances the
 * main looper.
 */
package com.lanvevio.sudokusolver.ui

import android.content.Intent
import android.os.Looper
import app.sudoku.presentation.FileViewModel
import app.ui.binding.DynamicInfoBinding
import com.lanvevio.sudokusolver.R
import com.lanvevio.sudokusolver.ui.activity.MainActivity
import com.lanvevio.sudokusolver.ui.fragment.FileFragment
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import com.lanvevio.sudokusolver.waitUntil
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FileScreenTest {

    @Test
    fun theFileScreenOpensFromTheDrawerAndLeadsBackHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationView.menu.performIdentifierAction(R.id.fileFragment, 0)
        // The menu action only starts navigation, and the fragment swap is posted, so the test
        // polls until the current fragment changes.
        waitUntil { activity.getCurrentFragment() is FileFragment }
        val file = activity.getCurrentFragment() as FileFragment
        assertNotNull(file.viewModelFactory)
        assertNotNull(DataBindingUtil.getBinding<DynamicInfoBinding>(file.requireView())!!.dInfo.binding)

        // The drawer's puzzle items act on the home screen only.
        activity.generateMenuItem.let { activity.navigationView.menu.performIdentifierAction(it.itemId, 0) }
        // No dialog has been shown at any point in this test, so the generate item did nothing on
        // this screen.
        assertNull(ShadowDialog.getLatestDialog())

        activity.onSupportNavigateUp()
        waitUntil { activity.getCurrentFragment() is HomeFragment }
    }

    @Test
    fun onlyPlainTextStartsTheLoading() {
        val pdf = FileViewModel()
        FileViewModel.loadTxtFileFromPhone(pdf, Intent(), "a.pdf", false, "application/pdf", 0)
        // The PDF call sets booleanEvent before the looper runs, and the event is expected to
        // carry true.
        assertEquals(true, pdf.booleanEvent.value?.take())

        val text = FileViewModel()
        FileViewModel.loadTxtFileFromPhone(text, Intent(), "a.txt", false, "text/plain", 0)
        // The looper is idled so any work posted by the text call runs, yet no event is expected
        // to be set.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(text.booleanEvent.value)
    }
}
