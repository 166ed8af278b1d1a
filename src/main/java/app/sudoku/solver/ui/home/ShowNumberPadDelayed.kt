package app.sudoku.solver.ui.home

import android.view.View
import com.lanvevio.sudokusolver.ui.fragment.HomeFragment
import java.util.TimerTask

/**
 * Shows the bottom panel that the mode calls for: the step-by-step panel while stepping, the
 * number pad otherwise.
 */
class ShowNumberPadDelayed(private val fragment: HomeFragment) : TimerTask() {

    override fun run() {
        fragment.activity?.runOnUiThread {
            val stepping = fragment.viewModel.mode.value == "stepByStep"
            fragment.viewDataBinding.stepByStep.root.visibility = if (stepping) View.VISIBLE else View.GONE
            fragment.viewDataBinding.numberPad.root.visibility = if (stepping) View.GONE else View.VISIBLE
        }
    }
}
