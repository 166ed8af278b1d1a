package app.list;

public interface CellClickListener {

    void onCellSelected(int cellNo);

    /**
     * Called whenever the cell at position 80, the grid's last, is bound.
     */
    void onLastBind();

}
