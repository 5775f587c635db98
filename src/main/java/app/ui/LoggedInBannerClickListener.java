/*
 * Click listener for the inflated banner view; it passes both that banner view and the clicked
 * view to SsoUiHelper.onBannerClicked, which uses the banner view to post the delayed dismissal.
 */
package app.ui;

import android.view.View;

class LoggedInBannerClickListener implements View.OnClickListener {
    private final SsoUiHelper ssoUiHelper;
    private final View loggedInView;

    public LoggedInBannerClickListener(SsoUiHelper ssoUiHelper, View loggedInView) {
        this.ssoUiHelper = ssoUiHelper;
        this.loggedInView = loggedInView;
    }

    @Override
    public void onClick(View view) {
        ssoUiHelper.onBannerClicked(loggedInView, view);
    }
}
