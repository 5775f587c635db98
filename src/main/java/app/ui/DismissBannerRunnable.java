/*
 * Deferred task that closes the SsoUiHelper banner; onBannerClicked posts it 500 ms after a banner
 * tap.
 */
package app.ui;

class DismissBannerRunnable implements Runnable {
    private final SsoUiHelper ssoUiHelper;

    public DismissBannerRunnable(SsoUiHelper ssoUiHelper) {
        this.ssoUiHelper = ssoUiHelper;
    }

    @Override
    public void run() {
        ssoUiHelper.dismissBanner();
    }
}
