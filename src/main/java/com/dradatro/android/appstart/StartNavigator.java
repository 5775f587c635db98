package com.dradatro.android.appstart;

/**
 * Turns the interactor's answers into the screens that follow the start, then closes the start.
 */
public final class StartNavigator {

    /**
     * A logged-in start also runs the app start actions; additional info and upsell follow only
     * when no login comes first. The login tour, where the config's rule asks for it, comes on top
     * of them all; with SSO only where the config forces it for SSO users.
     */
    public void openNextScreens(StartContract.View view, StartContract.Interactor interactor, boolean needLogin) {
        if (!needLogin) {
            view.startAppStartActionService();
        }
        boolean needAdditionalUserInfo = !needLogin && interactor.shouldShowUserAdditions();
        boolean showUpsell = !needLogin && interactor.shouldShowWhatsNew(interactor.getCurrentAppVersionName());
        view.launchNextScreens(needLogin, needAdditionalUserInfo, interactor.areUserAdditionsMandatory(), showUpsell);
        if (interactor.shouldShowLoginTour() && (!interactor.isSsoEnabled() || interactor.forceLoginTourForSsoUsers())) {
            view.openLoginTour();
        }
        view.exit();
    }
}
