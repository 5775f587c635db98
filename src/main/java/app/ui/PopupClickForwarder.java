/*
 * Click listener that passes the clicked view to onImageShareClicked on the SharingFragment given
 * at construction.
 */
package app.ui;

import android.view.View;

class PopupClickForwarder implements View.OnClickListener {

    private final SharingFragment presenter;

    public PopupClickForwarder(SharingFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.onImageShareClicked(view);
    }
}
