/*
 * Shared base for the bindings that have no variables. The constructor clears the root's layout
 * tag, tags the root with the binding and schedules a first pass. After that, the dirty flag only
 * records whether a pass is still due, either that first one or one after invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevio.sudokusolver.R;

/**
 * A binding that declares no variables: it ties its layout's root to itself and binds nothing.
 */
public abstract class StaticBinding extends ViewDataBinding {

    public StaticBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
        _root.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // invalidateAll sets the flag to 1, so hasPendingBindings stays true until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
