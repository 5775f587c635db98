/*
 * Click listener shared by an AlertPopup's buttons. It holds the popup and three callbacks, any of
 * which may be null, and passes each click to AlertPopup.onButtonClicked, which picks the callback
 * by the clicked view's id.
 */
package app.ui;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final private AlertPopup dialog;
    final private AlertPopup.PositiveCallback positiveCallback;
    final private AlertPopup.NegativeCallback negativeCallback;
    final private AlertPopup.NeutralCallback neutralCallback;

    public ButtonClickListener(AlertPopup dialog, AlertPopup.PositiveCallback positiveCallback, AlertPopup.NegativeCallback negativeCallback, AlertPopup.NeutralCallback neutralCallback) {
        this.dialog = dialog;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
        this.neutralCallback = neutralCallback;
    }

    @Override
    public void onClick(View v) {
        dialog.onButtonClicked(positiveCallback, negativeCallback, neutralCallback, v);
    }
}
