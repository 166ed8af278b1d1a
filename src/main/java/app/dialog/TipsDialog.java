/*
 * Dialog that only shows content for the action string "160": it sets the tips layout, finds the
 * okTv text view, and on tap reports the action to the callback's onConfirm as a one-element list
 * before dismissing itself. Any other action dismisses the dialog inside onCreate before a layout
 * is set.
 */
package app.dialog;

import timber.log.Timber;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvevio.sudokusolver.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TipsDialog extends Dialog {

    public final String action;
    public final DialogCallback listener;

    public TipsDialog(Context context, String action, DialogCallback listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.action = action;
        this.listener = listener;
    }

    /**
     * Assigned in onCreate, so it is null until the dialog has been created.
     */
    public TextView okView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this call has to come before
        // the layout is set below.
        requestWindowFeature(1);
        if (Intrinsics.areEqual(this.action, "160")) {
            Timber.d("qwer TipsDialog ACTION_TIPS_HOME");
            setContentView(R.layout.dialog_tips_home);
        } else {
            // Returning here skips the view lookup, which would find nothing because no layout was
            // set.
            dismiss();
            return;
        }
        View findViewById = findViewById(R.id.okTv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.okTv)");
        okView = (TextView) findViewById;
        if (okView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("positiveTV");
            throw null;
        }
        // Passes the action through N to onConfirm, then closes the dialog.
        // N is CollectionsKt.listOf.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The list holds only the action, which is always "160" here because other actions
                // return before the listener is attached.
                listener.onConfirm(CollectionsKt.listOf(action));
                dismiss();
            }
        });
    }
}
