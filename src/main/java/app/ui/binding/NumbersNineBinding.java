package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.sudoku.presentation.HomeViewModel;

/**
 * The digit buttons 1 to 9; a tap hands its digit to the view model set through setViewModel.
 */
public abstract class NumbersNineBinding extends StaticBinding {
    public HomeViewModel mViewModel;

    public NumbersNineBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
