package app.sudoku.solver.ui.number

import android.view.View
import app.sudoku.solver.ui.home.NumberCallback

/**
 * Hands the digit of a tapped view of the selected-numbers row to the callback.
 */
class NumberClickListener(private val callback: NumberCallback, private val number: Int) : View.OnClickListener {

    override fun onClick(view: View) = callback.onNumberClicked(number)
}
