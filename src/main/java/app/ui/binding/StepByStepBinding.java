/*
 * Binding for step_by_step. StaticBinding tags the root and keeps the dirty flag, so the
 * constructor only forwards its arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds step_by_step, which holds no variables.
 */
public class StepByStepBinding extends StaticBinding {
    public StepByStepBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
