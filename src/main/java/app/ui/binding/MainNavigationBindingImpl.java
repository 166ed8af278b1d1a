/*
 * Concrete binding for a layout whose root is the DrawerLayout itself, with the NavigationView
 * found by R.id.nav_view. Nothing is bound from data: executeBindings only clears the dirty flag
 * that invalidateAll sets, and every field change is ignored, so hasPendingBindings is true only
 * between an invalidation and the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lanvevio.sudokusolver.R;

public class MainNavigationBindingImpl extends MainNavigationBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // nav_view goes to slot 1; the root drawer takes slot 0 of the two slots.
        sViewsWithIds.put(R.id.nav_view, 1);
    }

    public MainNavigationBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    private MainNavigationBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (DrawerLayout) _bindings[0]
            , (NavigationView) _bindings[1]
            );
        // The drawer is the root view, so its tag is cleared after mapping.
        this.drawerLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Leaves one pending pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            // Replaces the all-ones initial value with 1. Only d() clears it again.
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
