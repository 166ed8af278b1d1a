/*
 * Click listener that forwards a position fixed at construction, together with the clicked view,
 * to its Callback.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final Callback listener;

    public PositionClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    /**
     * Receives the position stored in the listener, not one looked up from the view when the click
     * happens.
     */
    public interface Callback {
        void onItemClick(int position, View view);
    }
}
