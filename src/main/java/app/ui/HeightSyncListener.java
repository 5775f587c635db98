/*
 * Sizes a spacer view to the measured height of the content view after layout, then lets
 * RegistrationEventHandler react.
 */
package app.ui;

import android.view.ViewTreeObserver;

class HeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RegistrationEventHandler handler;

    HeightSyncListener(RegistrationEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onGlobalLayout() {
        // Give the spacer the measured height of the content, once
        if (handler.views.content != null) {
            // The listener removes itself first so that later layout passes do not resize again.
            // If content is still null, it stays registered and retries on the next pass.
            handler.views.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            handler.views.spacer.getLayoutParams().height = handler.views.content.getHeight();
            handler.onSpacerResized();
        }
    }
}
