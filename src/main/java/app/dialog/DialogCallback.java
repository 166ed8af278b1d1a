/*
 * Callback contract that dialogs use to report preview, remove or confirm actions, each with a
 * list of string values.
 */
package app.dialog;

import java.util.List;

public interface DialogCallback {

    void onPreview(final List<String> strValues);

    void onRemove(final List<String> strValues);

    void onConfirm(final List<String> strValues);

}
