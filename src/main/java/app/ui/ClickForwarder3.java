/*
 * Passes each click straight to the target's onDoneClicked, handing over the clicked view.
 */
package app.ui;

import android.view.View;

class ClickForwarder3 implements View.OnClickListener {
    private final SessionDetailSharingView target;

    public ClickForwarder3(SessionDetailSharingView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onDoneClicked(v);
    }
}
