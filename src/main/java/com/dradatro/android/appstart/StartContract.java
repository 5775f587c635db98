package com.dradatro.android.appstart;

import app.ui.BaseView;
import app.ui.SsoCheckResult;
import io.reactivex.Observable;

/**
 * The app's start: the view opens the screens, the interactor answers what the start needs to
 * know, the presenter decides.
 */
public interface StartContract {

    interface View extends BaseView {

        /**
         * Opens, in this order: the main screen, login, additional user info, the modules' screens
         * and the upsell.
         */
        void launchNextScreens(boolean needLogin, boolean needAdditionalUserInfo, boolean userAdditionsMandatory, boolean showUpsell);

        void openMainScreen();

        void openLoginScreen();

        /** Opens the login tour over the screens launchNextScreens opened. */
        void openLoginTour();

        void startAppStartActionService();

        void exit();
    }

    interface Interactor {

        boolean shouldShowLoginTour();

        boolean wasLogout();

        boolean isLoginNecessary();

        Observable<SsoCheckResult> trySsoLogin();

        boolean areUserAdditionsMandatory();

        boolean isSsoEnabled();

        boolean shouldShowUserAdditions();

        boolean shouldShowWhatsNew(String currentVersionName);

        boolean shouldShowToS();

        boolean forceLoginTourForSsoUsers();

        void setCurrentWhatsNewSeen(String currentVersionName);

        String getCurrentAppVersionName();

        void trackSsoLogin();
    }

    abstract class Presenter extends app.ui.Presenter<View> {

        public Presenter() {
            super(View.class);
        }

        public abstract void onActivityResult(int requestCode, int resultCode);
    }
}
