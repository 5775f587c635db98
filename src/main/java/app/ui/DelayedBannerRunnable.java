/*
 * Deferred task posted one second after an SsoUiHelper is built, asking that helper to show its
 * banner for the held activity.
 */
package app.ui;

import android.app.Activity;

class DelayedBannerRunnable implements Runnable {
    private final SsoUiHelper ssoUiHelper;
    private final Activity activity;

    public DelayedBannerRunnable(SsoUiHelper ssoUiHelper, Activity activity) {
        this.ssoUiHelper = ssoUiHelper;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The finishing check runs inside showBannerIfActive at run time, so an activity that
        // finished during the delay gets no banner.
        ssoUiHelper.showBannerIfActive(activity);
    }
}
