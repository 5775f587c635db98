/*
 * Forwards every click on its view to the given SharingFragment's image-sharing method, passing
 * the clicked view along.
 */
package app.ui;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
    private final SharingFragment delegate;

    public DelegatingClickListener(SharingFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        this.delegate.shareToWeChatImage(view);
    }
}
