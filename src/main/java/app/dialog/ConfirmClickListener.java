/*
 * Dialog button handler that, on click, sends the stored fileName and the current value of an
 * integer holder to the callback's onConfirm as a two-string list. The holder is passed in by
 * reference, so whatever writes to it before the click, such as SelectionItemListener, decides the
 * number that is sent.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback listener;
    public final String fileName;
    public final Ref.IntRef selection;

    /**
     * firstText, secondText, view and thirdText are accepted but not stored; only listener,
     * fileName and selection are kept.
     */
    public ConfirmClickListener(String firstText, String secondText, View view, String thirdText, DialogCallback listener, String fileName, Ref.IntRef selection) {
        this.listener = listener;
        this.fileName = fileName;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads selection.element at click time, so the latest spinner choice is sent along with
        // fileName.
        this.listener.onConfirm(CollectionsKt.listOf(new String[]{this.fileName, String.valueOf(this.selection.element)}));
    }
}
