package app.list;

import app.sudoku.model.CellModel;

import h.t.b.q;

import l.o.c.Intrinsics;

/**
 * b counts two items as the same cell when cellId matches; a then compares the whole models
 * through Intrinsics.a.
 */
public final class CellDiffCallback extends q.d {
    @Override
    public boolean a(Object obj, Object obj2) {
        CellModel cellModel = (CellModel) obj;
        CellModel cellModel2 = (CellModel) obj2;
        Intrinsics.e(cellModel, "oldItem");
        Intrinsics.e(cellModel2, "newItem");
        return Intrinsics.a(cellModel, cellModel2);
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        CellModel cellModel = (CellModel) obj;
        CellModel cellModel2 = (CellModel) obj2;
        Intrinsics.e(cellModel, "oldItem");
        Intrinsics.e(cellModel2, "newItem");
        return cellModel.cellId == cellModel2.cellId;
    }
}
