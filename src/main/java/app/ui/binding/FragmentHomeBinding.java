/*
 * Declares the binding of the fragment_home layout. It holds the views with ids and the two
 * included bindings as final fields, and keeps the view model in mViewModel, which a subclass's
 * setViewModel fills. inflate hands both inflation and binding creation to DataBindingUtil, keyed
 * by R.layout.fragment_home.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sudoku.presentation.HomeViewModel;

import com.lanvevio.sudokusolver.R;

/**
 * The home screen: the grid, its progress bar, the number pad and the step-by-step panel, and the
 * cover that blocks the pad until a cell is chosen.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final View coverPadView;
    public final NumberPadBinding numberPad;
    public final ProgressBar pbLoading;
    public final StepByStepBinding stepByStep;
    public final RecyclerView sudokuGrid;
    // variables
    public HomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields ViewDataBinding tracks;
     * FragmentHomeBindingImpl passes 0 because it watches none.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View coverPadView
        , NumberPadBinding numberPad
        , ProgressBar pbLoading
        , StepByStepBinding stepByStep
        , RecyclerView sudokuGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverPadView = coverPadView;
        this.numberPad = numberPad;
        this.pbLoading = pbLoading;
        this.stepByStep = stepByStep;
        this.sudokuGrid = sudokuGrid;
    }

    /**
     * An implementation must store the model and schedule a rebind, or the included number pad
     * keeps the old one.
     */
    public abstract void setViewModel(HomeViewModel viewModel);

    /**
     * Returns null until setViewModel has run.
     */
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the root's layout parameters apply but the view is not added to
     * root.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
