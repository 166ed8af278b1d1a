package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import l.o.c.p;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogCallback listener;
    public final String fileName;
    public final p selection;

    /**
     * Keeps only listener, fileName and selection; the three texts and the view are not stored.
     */
    public ConfirmClickListener(String firstText, String secondText, View view, String thirdText, DialogCallback listener, String fileName, p selection) {
        this.listener = listener;
        this.fileName = fileName;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads selection.e at click time, so the latest spinner choice is sent along with
        // fileName.
        this.listener.onConfirm(l.l.c.b(new String[]{this.fileName, String.valueOf(this.selection.e)}));
    }
}
