/*
 * Binds the number pad to a HomeViewModel: the model's mode LiveData picks the action icon and
 * whether the radio-group include is shown, and a click on the action button launches one of two
 * exit coroutines depending on that mode. Changes arrive through setViewModel or through observed
 * fields (both includes and the mode LiveData), each ORing a bit into mDirtyFlags; executeBindings
 * takes the bits, updates this layout, passes the model down and then runs the includes' own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the two includes
 * too, so the three bindings stay in step.
 */
package app.ui.binding;

import timber.log.Timber;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanvevio.sudokusolver.R;

import java.util.Objects;

import app.sudoku.presentation.ExitNumberPadJob;
import app.sudoku.presentation.ExitNumberPadSolvingCoroutine;
import app.sudoku.presentation.HomeViewModel;
import app.ui.click.PositionClickListener;
import app.util.SudokuUtils;
import kotlinx.coroutines.Dispatchers;

/**
 * Dirty bits: 0x1 numbers-nine include, 0x2 radio-group include, 0x4 mode value, 0x8 view model,
 * and 0x10 set by i().
 * In these comments d() is executeBindings(), e() executePendingBindings(), i() invalidateAll()
 * and m() onFieldChange().
 */
public class NumberPadBindingImpl extends NumberPadBinding implements app.ui.click.PositionClickListener.Callback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains two includes: radio_group_for_numbers bound into slot 2 and
        // numbers_nine into slot 3, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0
            , new String[] {"radio_group_for_numbers", "numbers_nine"}
            , new int[] {2, 3}
            , new int[] {com.lanvevio.sudokusolver.R.layout.radio_group_for_numbers,
                com.lanvevio.sudokusolver.R.layout.numbers_nine});
        // horizontalScroll and selectedNumbersLL are found by id into slots 4 and 5; slot 0 is the
        // root and slot 1 the action button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanvevio.sudokusolver.R.id.horizontalScroll, 4);
        sViewsWithIds.put(com.lanvevio.sudokusolver.R.id.selectedNumbersLL, 5);
    }
    // views
    public final ConstraintLayout rootLayout_0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public NumberPadBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    private NumberPadBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Three observed local fields: 0 the numbers_nine include, 1 the radio-group include, 2
        // the mode LiveData, matching the cases in onFieldChange.
        super(_bindingComponent, _root, 3
            , (ImageView) _bindings[1]
            , (HorizontalScrollView) _bindings[4]
            , (NumbersNineBinding) _bindings[3]
            , (RadioGroupForNumbersBinding) _bindings[2]
            , (LinearLayout) _bindings[5]
            );
        this.actionButton.setTag(null);
        this.rootLayout_0 = (ConstraintLayout) _bindings[0];
        this.rootLayout_0.setTag(null);
        // included bindings point back to this binding
        ViewDataBinding numbersNine = this.numbersNineInclude;
        // setContainedBinding links each include's changes back to this binding; a null include is
        // skipped.
        if (numbersNine != null) {
            setContainedBinding(numbersNine);
        }
        ViewDataBinding radioGroup = this.radioGroupForNumbersLayout;
        if (radioGroup != null) {
            setContainedBinding(radioGroup);
        }
        _root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the first pass, which carries bit 0x10, can attach it to
        // the action button.
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
            // The model is read once; with no view model set, the click does nothing.
            app.sudoku.presentation.HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                java.lang.String modeJavaLangStringMode = "solving";

                boolean viewModelJavaLangObjectNullViewModelGetModeJavaLangStringModeSolving = false;
                // A null mode or any value other than "solving" takes the else branch. Example:
                // mode "solving" clears pending cells and launches ExitNumberPadSolvingCoroutine;
                // mode null launches ExitNumberPadJob.
                viewModelJavaLangObjectNullViewModelGetModeJavaLangStringModeSolving = Objects.equals(viewModel.mode.getValue(), modeJavaLangStringMode);
                if (viewModelJavaLangObjectNullViewModelGetModeJavaLangStringModeSolving) {

                    Timber.d("qwer exitNumberPadSolving");
                    // Pending cells are cleared before the coroutine is launched.
                    viewModel.clearPendingCells();
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();

                    // Both paths build a scope on Dispatchers.getMain() and launch their job with
                    // the current view model.
                    app.util.SudokuUtils.launch(
                            app.util.SudokuUtils.createScope(Dispatchers.getMain())
                            , null
                            , null
                            , new ExitNumberPadSolvingCoroutine(viewModel, null)
                            , 3
                            , null);
                }
                else {

                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();

                    app.util.SudokuUtils.launch(app.util.SudokuUtils.createScope(Dispatchers.getMain()),
                        null, null, new ExitNumberPadJob(viewModel, null), 3, null);
                }
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets its bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.sudoku.presentation.HomeViewModel viewModel = mViewModel;
        boolean modeJavaLangStringModeSolving = false;
        java.lang.String modeGetValue = null;
        int mainNumbersLinearLayout2ViewGONE = 0;

        // 0x1c is the mode, view model or invalidate bit; any of them re-reads mode.
        if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.mode;
                }
                // Points LiveData observation at the current model's mode, so a later mode change
                // reaches onFieldChange as field 2; with a null model nothing is observed.
                updateLiveDataRegistration(2, viewModelMode);
                if (viewModelMode != null) {
                    modeGetValue = viewModelMode.getValue();
                }

                // Example: mode "solving" makes the radio group visible (0); null or any other
                // value makes it GONE.
                modeJavaLangStringModeSolving = "solving".equals(modeGetValue);
                if(modeJavaLangStringModeSolving) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                mainNumbersLinearLayout2ViewGONE = modeJavaLangStringModeSolving ? 0 : View.GONE;
        }
        // Only the invalidate bit attaches the click listener, so it is set once per
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // icon reflects the current mode
            ImageView actionButton = this.actionButton;
            Timber.d("qwer convertModeInIcon mode: %s", modeGetValue);
            // Solving shows the exit icon, every other mode the save icon; the radio-group root
            // then gets the visibility computed above.
            actionButton.setImageResource(Objects.equals(modeGetValue, "solving") ? R.drawable.ic_exit_to_app_24 : R.drawable.ic_save_black_24dp);
            this.radioGroupForNumbersLayout.getRoot().setVisibility(mainNumbersLinearLayout2ViewGONE);
        }
        // 0x18 is the view model or invalidate bit: both includes get the same model object.
        if ((dirtyFlags & 0x18L) != 0) {
            this.numbersNineInclude.setViewModel(viewModel);
            this.radioGroupForNumbersLayout.setViewModel(viewModel);
        }
        // The includes bind after this binding, so they already hold the model just handed to
        // them.
        executeBindingsOn(radioGroupForNumbersLayout);
        executeBindingsOn(numbersNineInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (radioGroupForNumbersLayout.hasPendingBindings()) {
            return true;
        }
        if (numbersNineInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x10 matches the 0x1c, 0x10 and 0x18 masks, so older bits need
            // not be kept.
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so all three bind fully on the next pass.
        radioGroupForNumbersLayout.invalidateAll();
        numbersNineInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumbersNineInclude((app.ui.binding.NumbersNineBinding) object, fieldId);
            case 1 :
                return onChangeRadioGroupForNumbersLayout((app.ui.binding.RadioGroupForNumbersBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumbersNineInclude(app.ui.binding.NumbersNineBinding NumbersNineInclude, int fieldId) {
        // Only field id 0 sets the bit and returns true, which requests a rebind; other ids are
        // ignored, the same as in the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioGroupForNumbersLayout(app.ui.binding.RadioGroupForNumbersBinding RadioGroupForNumbersLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(androidx.lifecycle.LiveData<java.lang.String> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        this.radioGroupForNumbersLayout.setLifecycleOwner(lifecycleOwner);
        this.numbersNineInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // The model is stored before bit 0x8 is set; on the next pass that bit re-reads mode, sets
        // the icon and hands the model to both includes.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
