/*
 * Spinner selection listener that writes each chosen position, offset by 10, into a shared integer
 * holder that other code reads later.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SelectionItemListener implements AdapterView.OnItemSelectedListener {
    public final Ref.IntRef selection;

    public SelectionItemListener(Ref.IntRef selection) {
        this.selection = selection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        // Example: picking the first item, position 0, stores 10, and position 3 stores 13.
        this.selection.element = position + 10;
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing is written when the selection clears, so the holder keeps its last value.
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
