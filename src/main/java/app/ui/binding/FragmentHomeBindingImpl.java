/*
 * Concrete binding for fragment_home. The static tables tell mapBindings where each view lands in
 * a seven-slot array, and the private constructor casts those slots into the superclass fields and
 * registers the two included bindings. Every invalidation or new view model sets a dirty bit and
 * requests a rebind. executeBindings then clears the bits under the lock, passes the view model to
 * the number pad when bit 0x1 or 0x2 is set, and runs the included bindings' pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.sudoku.presentation.HomeViewModel;

import com.lanvevio.sudokusolver.R;

/**
 * Dirty bits: 0x1 view model, 0x2 set by invalidateAll().
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the panel below the grid, holds the number pad (slot 2) and the step-by-step
        // panel (slot 3).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The arrays pair each included layout's name with its slot and its layout id, in the same
        // order.
        sIncludes.setIncludes(1
            , new String[] {"enter_number_pad", "step_by_step"}
            , new int[] {2, 3}
            , new int[] {R.layout.enter_number_pad, R.layout.step_by_step});
        // Views with ids but no binding expression take the slots after the includes, 4 to 6,
        // which the private constructor casts into sudokuGrid, pbLoading and coverPadView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sudokuGrid, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
        sViewsWithIds.put(R.id.coverPadView, 6);
    }

    public FragmentHomeBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks _root once and fills the seven slots from sIncludes and sViewsWithIds
        // before the private constructor reads them.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (View) _bindings[6]
            , (NumberPadBinding) _bindings[2]
            , (ProgressBar) _bindings[5]
            , (StepByStepBinding) _bindings[3]
            , (RecyclerView) _bindings[4]
            );
        ((View) _bindings[0]).setTag(null);
        ((View) _bindings[1]).setTag(null);
        // Once registered as contained, a rebind that an included binding requests is forwarded to
        // this binding.
        setContainedBinding(this.numberPad);
        setContainedBinding(this.stepByStep);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        _root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, which hands the
        // number pad the view model, null unless setViewModel ran first.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a bit that setViewModel sets
        // afterwards triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The number pad works on the same view model as the screen.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask 0x3 covers both bits. After construction the flags are 0x2, so even a null
            // view model is handed on.
            this.numberPad.setViewModel(mViewModel);
        }
        // The included bindings run on every pass, whatever the flags; each returns early when it
        // has nothing pending.
        executeBindingsOn(numberPad);
        executeBindingsOn(stepByStep);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work also counts as pending when only an included binding is dirty, for example after
        // its own invalidateAll.
        return numberPad.hasPendingBindings() || stepByStep.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a set 0x1 bit is replaced; 0x2 alone still passes
            // the view model on.
            mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so the next pass rebinds the whole screen.
        numberPad.invalidateAll();
        stepByStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the variable id as not taken here; the view model comes in only
        // through setViewModel.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included layouts observe LiveData under the same
        // lifecycle.
        this.numberPad.setLifecycleOwner(lifecycleOwner);
        this.stepByStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // The field is written before the bit is set, so the pass that requestRebind triggers
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
