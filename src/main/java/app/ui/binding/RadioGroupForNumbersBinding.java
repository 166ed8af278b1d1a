package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.sudoku.presentation.HomeViewModel;

/**
 * The radio group that picks what a digit does: Solution, Include, Exclude or Guess.
 */
public abstract class RadioGroupForNumbersBinding extends StaticBinding {
    public HomeViewModel mViewModel;

    public RadioGroupForNumbersBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
