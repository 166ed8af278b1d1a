/*
 * Binds one cell's state to its views: six setters store a value, OR a bit into mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears the flags in one locked step and
 * updates only the views whose inputs changed. The cell state picks the root's border drawable,
 * the nine digit views each go through CellHintBinder with the same numbers and digit strings, and
 * the value view shows preset, guess or error in a matching color. The constructor calls
 * invalidateAll so the first pass updates everything.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.lanvevio.sudokusolver.R;

import java.util.Objects;

import app.ui.hint.CellHintBinder;
import app.util.SudokuUtils;

/**
 * Dirty bits: 0x1 impossible digits, 0x2 guess, 0x4 possible digits, 0x8 error, 0x10 cell state,
 * 0x20 preset, and 0x40 set by i().
 * In these comments d() is executeBindings() and i() invalidateAll().
 */
public class CandidatesBindingImpl extends CandidatesBinding {

    /**
     * mapBindings fills an 11-slot array: slot 0 the root layout, slots 1 to 9 the digit views,
     * slot 10 the value view, with no includes or id lookups.
     */
    public CandidatesBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, null));
    }
    private CandidatesBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Zero observed local fields: no variable here is LiveData or observable.
        super(_bindingComponent, _root, 0
            , (ConstraintLayout) _bindings[0]
            , (TextView) _bindings[1]
            , (TextView) _bindings[2]
            , (TextView) _bindings[3]
            , (TextView) _bindings[4]
            , (TextView) _bindings[5]
            , (TextView) _bindings[6]
            , (TextView) _bindings[7]
            , (TextView) _bindings[8]
            , (TextView) _bindings[9]
            , (TextView) _bindings[10]
            );
        // Each digit view gets its own string resource, _0 through _8, as tag before the first
        // binding pass runs.
        this.digit0Text.setTag(this.digit0Text.getResources().getString(com.lanvevio.sudokusolver.R.string._0));
        this.digit1Text.setTag(this.digit1Text.getResources().getString(com.lanvevio.sudokusolver.R.string._1));
        this.digit2Text.setTag(this.digit2Text.getResources().getString(com.lanvevio.sudokusolver.R.string._2));
        this.digit3Text.setTag(this.digit3Text.getResources().getString(com.lanvevio.sudokusolver.R.string._3));
        this.digit4Text.setTag(this.digit4Text.getResources().getString(com.lanvevio.sudokusolver.R.string._4));
        this.digit5Text.setTag(this.digit5Text.getResources().getString(com.lanvevio.sudokusolver.R.string._5));
        this.digit6Text.setTag(this.digit6Text.getResources().getString(com.lanvevio.sudokusolver.R.string._6));
        this.digit7Text.setTag(this.digit7Text.getResources().getString(com.lanvevio.sudokusolver.R.string._7));
        this.digit8Text.setTag(this.digit8Text.getResources().getString(com.lanvevio.sudokusolver.R.string._8));
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        _root.setTag(R.id.dataBinding, this);
        // Field initializers have already run, so this replaces the all-ones start value with the
        // single invalidate bit, which matches every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during a pass sets its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so all views in this pass see the same values.
        java.lang.String impossibleDigits = mImpossibleDigits;
        java.lang.Integer guessValue = mGuessValue;
        java.lang.String possibleDigits = mPossibleDigits;
        java.lang.Integer errorValue = mErrorValue;
        int cellStateInt0Color = 0;
        java.lang.Integer cellState = mCellState;
        java.lang.Integer presetValue = mPresetValue;
        // Null boxed values stay 0 in these ints.
        int guessValueJavaLangObjectNullableInt0 = 0;
        int errorValueJavaLangObjectNullableInt0 = 0;
        int presetValueJavaLangObjectNullableInt0 = 0;

        // 0x6f is every bit except the cell state bit; when only the cell state changed, these
        // stay 0 and the blocks that use them, masks 0x6f and 0x6a, are skipped as well.
        if ((dirtyFlags & 0x6fL) != 0) {

                if (guessValue != null) {
                    // read guessValue.intValue()
                    guessValueJavaLangObjectNullableInt0 = guessValue.intValue();
                }

                if (errorValue != null) {
                    // read errorValue.intValue()
                    errorValueJavaLangObjectNullableInt0 = errorValue.intValue();
                }

                if (presetValue != null) {
                    // read presetValue.intValue()
                    presetValueJavaLangObjectNullableInt0 = presetValue.intValue();
                }
        }
        // 0x50 is the cell state bit or the invalidate bit; a null state reads as 0.
        if ((dirtyFlags & 0x50L) != 0) {

                if (cellState != null) {
                    // read cellState.intValue()
                    cellStateInt0Color = cellState.intValue();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // cell background drawable chosen by the cell state
            View root = this.rootLayout;
            Context context = root.getContext();
            int backgroundId;
            // States 0 to 3 pick the simple, selected, error and step borders; any other number
            // leaves the current background in place. Example: a null state gives 0 and the simple
            // border.
            if (cellStateInt0Color == 0) {
                backgroundId = R.drawable.border_simple_1;
                root.setBackground(context.getDrawable(backgroundId));
            } else if (cellStateInt0Color == 1) {
                backgroundId = R.drawable.border_selected_cell;
                root.setBackground(context.getDrawable(backgroundId));
            } else if (cellStateInt0Color == 2) {
                backgroundId = R.drawable.border_error_cell;
                root.setBackground(context.getDrawable(backgroundId));
            } else if (cellStateInt0Color == 3) {
                backgroundId = R.drawable.border_step_cell;
                root.setBackground(context.getDrawable(backgroundId));
            }
        }
        // All nine digit views get identical arguments, so any difference between them comes from
        // the view passed in. Changes to the possible or impossible strings reach this block but
        // not the value block below.
        if ((dirtyFlags & 0x6fL) != 0) {
            CellHintBinder.bindHint(this.digit0Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit1Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit2Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit3Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit4Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit5Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit6Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit7Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
            CellHintBinder.bindHint(this.digit8Text, presetValueJavaLangObjectNullableInt0, guessValueJavaLangObjectNullableInt0, errorValueJavaLangObjectNullableInt0, possibleDigits, impossibleDigits);
        }
        // 0x6a covers guess, error, preset and the invalidate bit; digit strings or cell state
        // alone skip the value view.
        if ((dirtyFlags & 0x6aL) != 0) {
            // preset value wins over the guess, the guess over the error value
            TextView valueView = this.valueText;
            String value;
            Context context;
            int colorId;
            // Example: preset 5 with guess 3 shows 5 in black_text; preset 0 and guess 3 shows 3
            // in bg_blue; preset 0, guess 0, error 7 shows 7 in bg_red.
            if (presetValueJavaLangObjectNullableInt0 > 0) {
                value = SudokuUtils.intToString(presetValueJavaLangObjectNullableInt0);
                context = valueView.getContext();
                colorId = R.color.black_text;
            } else if (guessValueJavaLangObjectNullableInt0 > 0) {
                value = SudokuUtils.intToString(guessValueJavaLangObjectNullableInt0);
                context = valueView.getContext();
                colorId = R.color.bg_blue;
            } else {
                value = SudokuUtils.intToString(errorValueJavaLangObjectNullableInt0);
                context = valueView.getContext();
                colorId = R.color.bg_red;
            }
            valueView.setTextColor(ContextCompat.getColor(context, colorId));
            // A chosen string equal to "0" clears the text, so an empty cell shows nothing instead
            // of a zero.
            valueView.setText(Objects.equals(value, "0") ? "" : value);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: earlier bits can be dropped because 0x40 alone matches the
            // 0x6f, 0x50 and 0x6a masks.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void setImpossibleDigits(String ImpossibleDigits) {
        // The value is stored before its bit is set, so a pass that sees the bit also sees the new
        // value; the view changes only when the requested rebind runs.
        this.mImpossibleDigits = ImpossibleDigits;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setGuessValue(Integer GuessValue) {
        this.mGuessValue = GuessValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPossibleDigits(String PossibleDigits) {
        this.mPossibleDigits = PossibleDigits;
        synchronized(this) {
            // Bit 0x4 is outside 0x6a, so a possible-digits change redraws only the nine digit
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setErrorValue(Integer ErrorValue) {
        this.mErrorValue = ErrorValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCellState(Integer CellState) {
        this.mCellState = CellState;
        synchronized(this) {
            // Bit 0x10 reaches only the background block, never the digit or value views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresetValue(Integer PresetValue) {
        this.mPresetValue = PresetValue;
        synchronized(this) {
            // Bit 0x20 is in both 0x6f and 0x6a, so a preset change redraws the digit views and
            // the value view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
