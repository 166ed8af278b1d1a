/*
 * Concrete binding for the nine digit buttons. The constructor gives each button a
 * PositionClickListener that carries the button's digit and uses this binding as its callback.
 * onItemClick passes the digit it receives to whichever HomeViewModel setViewModel stored last.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sudoku.presentation.HomeViewModel;
import app.ui.click.PositionClickListener;

public class NumbersNineBindingImpl extends NumbersNineBinding implements PositionClickListener.Callback {

    public NumbersNineBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Slot 0 is the root, slots 1 to 9 the buttons of the digits 1 to 9.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, null));
    }

    private NumbersNineBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root);
        // Slot n holds the button of digit n, so the loop index serves both as array index and as
        // the digit given to the listener.
        for (int digit = 1; digit <= 9; digit++) {
            View button = (View) _bindings[digit];
            // Clearing the tag drops the layout tag left by inflation, as data binding does for
            // bound views.
            button.setTag(null);
            button.setOnClickListener(new PositionClickListener(this, digit));
        }
    }

    @Override
    public void onItemClick(int digit, View view) {
        // The field is read once into a local, so the null check and the call see the same model
        // even if setViewModel runs in between.
        HomeViewModel viewModel = mViewModel;
        // With no view model set, the tap does nothing.
        if (viewModel != null) {
            viewModel.addNumber(digit);
        }
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // No rebind is requested, because the model is read only when a button is tapped.
        this.mViewModel = viewModel;
    }
}
