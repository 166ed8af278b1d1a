/*
 * RecyclerView adapter for sudoku cells. onCreateViewHolder inflates the cell layout into a
 * binding held by CellViewHolder, and onBindViewHolder copies one CellModel's values into that
 * binding and attaches a CellClickHandler, so a tap reports the cell's position. CellDiffCallback
 * decides which rows rebind when a new list is submitted. Binding the model whose position is 80
 * calls the listener's onLastBind, giving callers a hook after the final cell is bound.
 */
package app.list;

import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CandidatesBinding;
import app.sudoku.model.CellModel;

import com.lanvevio.sudokusolver.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CellAdapter extends ListAdapter {
    public final CellClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        Intrinsics.checkNotNullParameter(cellViewHolder, "holder");
        CellModel item = (CellModel) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        CellClickListener listener = this.clickListener;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        // Each binding variable takes the model field passed here; executePendingBindings below
        // applies them at once, so the row shows current values when RecyclerView lays it out.
        cellViewHolder.binding.setPresetValue(item.preset);
        cellViewHolder.binding.setGuessValue(item.solution);
        cellViewHolder.binding.setErrorValue(item.guess);
        cellViewHolder.binding.setPossibleDigits(item.possible);
        cellViewHolder.binding.setImpossibleDigits(item.impossible);
        cellViewHolder.binding.setCellState(item.bg);
        // A new handler is created on every bind, so a recycled row always reports the item it now
        // shows.
        cellViewHolder.binding.rootLayout.setOnClickListener(new CellClickHandler(listener, item));
        cellViewHolder.binding.executePendingBindings();
        // 80 is the last cell of the 9x9 grid.
        if (item.position == 80) {
            Timber.d("qwer bind -> onLastBind");
            // Runs on every bind of position 80, including rebinds after scrolling or list
            // updates, not only the first time.
            listener.onLastBind();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int version = CandidatesBinding.VERSION;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        CandidatesBinding binding = DataBindingUtil.inflate(from, R.layout.cell, viewGroup, false, component);
        Intrinsics.checkNotNullExpressionValue(binding, "CellBinding.inflate(layoutInflater, parent, false)");
        // The null fills the constructor marker parameter, which the holder does not use.
        return new CellViewHolder(binding, null);
    }

    public CellAdapter(CellClickListener cellClickListener) {
        // Submitted lists are diffed with CellDiffCallback, so only cells whose id or contents
        // changed are rebound.
        super(new CellDiffCallback());
        Intrinsics.checkNotNullParameter(cellClickListener, "cellClickListener");
        this.clickListener = cellClickListener;
    }

    public static final class CellViewHolder extends RecyclerView.ViewHolder {
        public final CandidatesBinding binding;

        public CellViewHolder(CandidatesBinding cellBinding, DefaultConstructorMarker marker) {
            super(cellBinding.getRoot());
            this.binding = cellBinding;
        }
    }
}
