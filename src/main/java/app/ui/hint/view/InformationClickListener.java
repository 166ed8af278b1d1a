/*
 * Click listener bound to one DynamicInformation; each click reads that object's binding field.
 */
package app.ui.hint.view;

import android.view.View;

import app.ui.binding.ViewDynamicInfoBinding;

import com.lanvevio.sudokusolver.common.view.DynamicInformation;

public final class InformationClickListener implements View.OnClickListener {

    /**
     * Set once at construction and read on every click.
     */
    public final DynamicInformation information;

    public InformationClickListener(DynamicInformation information) {
        this.information = information;
    }

    @Override
    public final void onClick(View v) {

        ViewDynamicInfoBinding binding = information.binding;
    }
}
