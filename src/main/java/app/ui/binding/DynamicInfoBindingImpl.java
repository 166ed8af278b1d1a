/*
 * Concrete binding for a layout whose root ConstraintLayout holds a DynamicInformation view found
 * by id. With no variables or observed fields, the dirty flag only records that invalidateAll has
 * not yet been followed by a binding pass, and executeBindings does nothing but clear it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevio.sudokusolver.R;
import com.lanvevio.sudokusolver.common.view.DynamicInformation;

public class DynamicInfoBindingImpl extends DynamicInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.dInfo goes to slot 1 of the two slots mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(com.lanvevio.sudokusolver.R.id.dInfo, 1);
    }
    // views
    public final ConstraintLayout rootLayout;

    public DynamicInfoBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    private DynamicInfoBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Zero observed local fields, matching an onFieldChange that always returns false.
        super(_bindingComponent, _root, 0
            , (DynamicInformation) _bindings[1]
            );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        // The root's tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing to bind; clearing the flag is what makes hasPendingBindings report false
                // afterwards.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 1, replacing the all-ones initial value, until the next d() clears it.
            // d() is executeBindings().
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
        // Variables are set through the typed setters only.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
