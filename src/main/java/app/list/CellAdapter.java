package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CandidatesBinding;
import app.sudoku.model.CellModel;

import com.lanvevio.sudokusolver.R;

import h.k.e;
import h.t.b.w;

import l.o.c.Intrinsics;
import l.o.c.f_2;

public final class CellAdapter extends w {
    public final CellClickListener clickListener;

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        Intrinsics.e(cellViewHolder, "holder");
        CellModel item = (CellModel) c_3.f.get(position);
        Intrinsics.d(item, "item");
        CellClickListener listener = this.clickListener;
        Intrinsics.e(item, "item");
        Intrinsics.e(listener, "clickListener");
        cellViewHolder.binding.setPresetValue(item.preset);
        cellViewHolder.binding.setGuessValue(item.solution);
        cellViewHolder.binding.setErrorValue(item.guess);
        cellViewHolder.binding.setPossibleDigits(item.possible);
        cellViewHolder.binding.setImpossibleDigits(item.impossible);
        cellViewHolder.binding.setCellState(item.bg);
        // A new handler on every bind, so a click reports the item this holder shows now.
        cellViewHolder.binding.rootLayout.setOnClickListener(new CellClickHandler(listener, item));
        cellViewHolder.binding.f();
        // 80 is the last cell of the 9x9 grid.
        if (item.position == 80) {
            // Fires on every rebind of cell 80 as well as on the first layout.
            m.a.a.a("qwer bind -> onLastBind");
            listener.onLastBind();
        }

    }

    /**
     * Every view type gets the same cell layout; viewType is not read.
     */
    @Override
    public RecyclerView.a0 e(ViewGroup viewGroup, int viewType) {
        Intrinsics.e(viewGroup, "parent");
        Intrinsics.e(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int version = CandidatesBinding.VERSION;
        h.k.c component = e.a;
        CandidatesBinding binding = (CandidatesBinding) ViewDataBinding.h(from, R.layout.cell, viewGroup, false, null);
        Intrinsics.d(binding, "CellBinding.inflate(layoutInflater, parent, false)");
        return new CellViewHolder(binding, null);
    }

    /**
     * Updates are diffed with CellDiffCallback, so cells are matched by cellId.
     */
    public CellAdapter(CellClickListener cellClickListener) {
        super(new CellDiffCallback());
        Intrinsics.e(cellClickListener, "cellClickListener");
        this.clickListener = cellClickListener;
    }

    public static final class CellViewHolder extends RecyclerView.a0 {
        public final CandidatesBinding binding;

        public CellViewHolder(CandidatesBinding cellBinding, f_2 marker) {
            super(cellBinding.f_4);
            this.binding = cellBinding;
        }
    }
}
