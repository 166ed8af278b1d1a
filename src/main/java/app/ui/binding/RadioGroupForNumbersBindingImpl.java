/*
 * Concrete binding for the radio group. The constructor installs one checked-change listener on
 * the root. That listener reads the checked button's tag and passes it to setRadioButton on the
 * view model stored at that moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import app.sudoku.presentation.HomeViewModel;

public class RadioGroupForNumbersBindingImpl extends RadioGroupForNumbersBinding {

    public RadioGroupForNumbersBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
        // Each radio button's tag names its choice, as setRadioButton takes it.
        ((RadioGroup) _root).setOnCheckedChangeListener((group, checkedId) -> {
            HomeViewModel viewModel = mViewModel;
            // RadioGroup reports NO_ID when the check is cleared. That case, and any change made
            // while no view model is set, is dropped.
            if (viewModel != null && checkedId != View.NO_ID) {
                viewModel.setRadioButton((String) group.findViewById(checkedId).getTag());
            }
        });
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
