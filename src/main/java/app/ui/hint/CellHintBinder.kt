/*
 * Fills one hint slot of a cell, choosing the slot index from the view's tag. Possible digits fill
 * slots from the front in green, and impossible digits fill them from the back in red. The view is
 * hidden when the cell is solved or got, or when no digit reaches this slot.
 */
@file:JvmName("CellHintBinder")
package app.ui.hint

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.SudokuUtils
import com.lanvevio.sudokusolver.R

fun bindHint(
    textView: TextView,
    solvedDigit: Int,
    gotDigit: Int,
    cellNumber: Int,
    possible: String,
    impossible: String
) {
    if (solvedDigit > 0 || gotDigit > 0) {
        textView.visibility = View.INVISIBLE
        return
    }
    // The tag must be a String; a tag that does not parse falls back to slot 0.
    val tag = textView.tag as String
    val hintPosition: Int = SudokuUtils.parseIntOrDefault(tag, 0)
    val availables = SudokuUtils.toIntList(possible)
    val unavailables = SudokuUtils.toIntList(impossible)
    // A set cell number clears all impossible hints and drops its own digit from the possible
    // ones.
    if (cellNumber > 0) {
        unavailables.clear()
        availables.remove(cellNumber)
    }
    // Possible digits take precedence when both lists would reach the same slot.
    if (availables.size > hintPosition) {
        textView.text = SudokuUtils.intToString(availables[hintPosition])
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.green_text))
    } else if (unavailables.size > 8 - hintPosition) {
        // impossible digits fill the hint slots backwards from the last one
        val index = unavailables.size - (8 - hintPosition + 1)
        textView.text = SudokuUtils.intToString(unavailables[index])
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.red_text))
    } else {
        textView.visibility = View.INVISIBLE
        return
    }
    textView.visibility = View.VISIBLE
}
