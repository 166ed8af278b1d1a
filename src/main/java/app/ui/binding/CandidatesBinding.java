/*
 * Abstract data binding for one cell's view: a root ConstraintLayout, nine digit TextViews and a
 * value TextView, all fixed at construction, plus six variables for impossible and possible digit
 * strings, guess, error, preset and cell state. The setters are abstract; the implementation
 * stores each value, marks it dirty and rebinds later, so assigning an m field directly is never
 * flagged for a refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CandidatesBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Gets 0 because the static block above has already run; static initializers run in textual
     * order.
     */
    public static final int VERSION = ZERO;

    public CandidatesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView digit0Text
        , TextView digit1Text
        , TextView digit2Text
        , TextView digit3Text
        , TextView digit4Text
        , TextView digit5Text
        , TextView digit6Text
        , TextView digit7Text
        , TextView digit8Text
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.digit0Text = digit0Text;
        this.digit1Text = digit1Text;
        this.digit2Text = digit2Text;
        this.digit3Text = digit3Text;
        this.digit4Text = digit4Text;
        this.digit5Text = digit5Text;
        this.digit6Text = digit6Text;
        this.digit7Text = digit7Text;
        this.digit8Text = digit8Text;
        this.valueText = valueText;
    }
    public final TextView digit0Text;
    public final TextView digit1Text;
    public final TextView digit2Text;
    public final TextView digit3Text;
    public final TextView digit4Text;
    public final TextView digit5Text;
    public final TextView digit6Text;
    public final TextView digit7Text;
    public final TextView digit8Text;
    public final TextView valueText;
    public final ConstraintLayout rootLayout;

    // variables
    public String mImpossibleDigits;
    /**
     * Nullable boxed values; the implementation reads null as 0 when binding.
     */
    public Integer mGuessValue;
    public String mPossibleDigits;
    public Integer mErrorValue;
    public Integer mCellState;
    public Integer mPresetValue;
    /**
     * Use these setters rather than the m fields so the change is flagged for the next binding
     * pass.
     */
    public abstract void setImpossibleDigits(String impossibleDigits);
    public abstract void setGuessValue(Integer guessValue);
    public abstract void setPossibleDigits(String possibleDigits);
    public abstract void setErrorValue(Integer errorValue);
    public abstract void setCellState(Integer cellState);
    public abstract void setPresetValue(Integer presetValue);
}
