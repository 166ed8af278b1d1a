package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The content of a DynamicInformation; it declares no variables.
 */
public abstract class ViewDynamicInfoBinding extends StaticBinding {
    public static final int VERSION = 0;

    public ViewDynamicInfoBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
