/*
 * Concrete class of ViewDynamicInfoBinding. It adds nothing, because StaticBinding does the
 * tagging and the flag handling.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewDynamicInfoBindingImpl extends ViewDynamicInfoBinding {
    public ViewDynamicInfoBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
