package app.list;

import app.sudoku.model.CellModel;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * b counts two items as the same cell when cellId matches; a then compares the whole models
 * through Intrinsics.a.
 * Here b is areItemsTheSame, a is areContentsTheSame and Intrinsics.a is Intrinsics.areEqual.
 */
public final class CellDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        CellModel cellModel = (CellModel) obj;
        CellModel cellModel2 = (CellModel) obj2;
        Intrinsics.checkNotNullParameter(cellModel, "oldItem");
        Intrinsics.checkNotNullParameter(cellModel2, "newItem");
        return Intrinsics.areEqual(cellModel, cellModel2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        CellModel cellModel = (CellModel) obj;
        CellModel cellModel2 = (CellModel) obj2;
        Intrinsics.checkNotNullParameter(cellModel, "oldItem");
        Intrinsics.checkNotNullParameter(cellModel2, "newItem");
        return cellModel.cellId == cellModel2.cellId;
    }
}
