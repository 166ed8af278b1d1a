/*
 * Item decoration for an 81-cell list laid out as a 9x9 grid that adds a gap on the left of
 * columns 3 and 6 and above rows 3 and 6. Each adapter position is looked up in a fixed switch; a
 * missing holder or a position outside 0 to 80 gets no offset.
 */
package app.list.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CellSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap size written into the left and top offsets; this class never changes it after
     * construction.
     */
    public int spacing;

    public CellSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    // Adds extra space before the cells that start a new 3x3 box of the 9x9 grid.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position;
        if (holder != null) {
            position = holder.getAdapterPosition();
        } else {
            // -1 matches no case, so a view without a holder falls through to the default with no
            // offset.
            position = -1;
        }

        // Example: position 30 is row 3, column 3 (30 / 9 = 3, 30 % 9 = 3), so it gets both left
        // and top; position 12 is row 1, column 3, so left only.
        switch(position) {
        case 0:
        case 1:
        case 2:
        case 4:
        case 5:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 13:
        case 14:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 22:
        case 23:
        case 25:
        case 26:
        case 36:
        case 37:
        case 38:
        case 40:
        case 41:
        case 43:
        case 44:
        case 45:
        case 46:
        case 47:
        case 49:
        case 50:
        case 52:
        case 53:
        case 63:
        case 64:
        case 65:
        case 67:
        case 68:
        case 70:
        case 71:
        case 72:
        case 73:
        case 74:
        case 76:
        case 77:
        case 79:
        case 80:
            // These cells are in neither column 3 or 6 nor row 3 or 6, so they keep the offsets
            // RecyclerView resets to zero before each call.
            return;
        case 3:
        case 6:
        case 12:
        case 15:
        case 21:
        case 24:
        case 39:
        case 42:
        case 48:
        case 51:
        case 66:
        case 69:
        case 75:
        case 78:
            rect.left = this.spacing;
            return;
        // Row 3 starts the middle band of boxes; its columns 3 and 6, positions 30 and 33, are
        // handled below because they also need a left gap.
        case 27:
        case 28:
        case 29:
        case 31:
        case 32:
        case 34:
        case 35:
            rect.top = this.spacing;
            return;
        case 30:
        case 33:
            rect.left = this.spacing;
            rect.top = this.spacing;
            return;
        // Row 6 starts the bottom band; positions 57 and 60 are split off below for the same
        // reason as 30 and 33.
        case 54:
        case 55:
        case 56:
        case 58:
        case 59:
        case 61:
        case 62:
            rect.top = this.spacing;
            return;
        case 57:
        case 60:
            rect.left = this.spacing;
            rect.top = this.spacing;
            return;
        // Reached for -1, which getAdapterPosition also returns when a view has no adapter
        // position, and for any position past 80.
        default:
        }
    }
}
