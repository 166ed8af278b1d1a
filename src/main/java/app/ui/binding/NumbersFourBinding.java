/*
 * Binding for numbers_four. StaticBinding tags the root and keeps the dirty flag, so the
 * constructor only forwards its arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds numbers_four, which holds no variables.
 */
public class NumbersFourBinding extends StaticBinding {
    public NumbersFourBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
