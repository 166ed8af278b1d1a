/*
 * Abstract binding for a number pad: an action ImageView, two included layouts with their own
 * bindings, a LinearLayout, and a HomeViewModel variable set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.sudoku.presentation.HomeViewModel;

public abstract class NumberPadBinding extends ViewDataBinding {
    public NumberPadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionButton
        , HorizontalScrollView horizontalScroll
        , NumbersNineBinding numbersNineInclude
        , RadioGroupForNumbersBinding radioGroupForNumbersLayout
        , LinearLayout selectedNumbersLL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.numbersNineInclude = numbersNineInclude;
        this.radioGroupForNumbersLayout = radioGroupForNumbersLayout;
        this.selectedNumbersLL = selectedNumbersLL;
    }
    public final ImageView actionButton;
    public final NumbersNineBinding numbersNineInclude;
    public final RadioGroupForNumbersBinding radioGroupForNumbersLayout;
    public final LinearLayout selectedNumbersLL;
    // variables
    public HomeViewModel mViewModel;
    /**
     * The implementation stores the model and flags it so both included layouts receive it on the
     * next pass.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
