package app.list;

import android.view.View;

import app.sudoku.model.CellModel;

public final class CellClickHandler implements View.OnClickListener {
    public final CellClickListener listener;
    public final CellModel cell;

    public CellClickHandler(CellClickListener listener, CellModel cell) {
        this.listener = listener;
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        // Reports the cell's grid position, not its cellId or the holder's current adapter
        // position.
        this.listener.onCellSelected(this.cell.position);
    }

}
