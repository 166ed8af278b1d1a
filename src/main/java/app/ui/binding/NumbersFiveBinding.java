/*
 * Binding for numbers_five. StaticBinding tags the root and keeps the dirty flag, so the
 * constructor only forwards its arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds numbers_five, which holds no variables.
 */
public class NumbersFiveBinding extends StaticBinding {
    public NumbersFiveBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
