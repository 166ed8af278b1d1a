package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import l.o.c.Intrinsics;
import l.o.c.p;

public final class SelectionItemListener implements AdapterView.OnItemSelectedListener {
    public final p selection;

    public SelectionItemListener(p selection) {
        this.selection = selection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.e(parent, "parent");
        Intrinsics.e(view, "view");
        // Stores the spinner index plus 10, so index 0 stores 10 and index 2 stores 12.
        this.selection.e = position + 10;
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Intrinsics.e(parent, "parent");
    }
}
