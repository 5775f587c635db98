/*
 * Declares the login screen contract. View lists each call a presenter can make on the screen:
 * showing forms, errors and success states, filling credentials, toggling form, loading and
 * keep-signed-in state, opening an Intent and passing registration data. Presenter binds
 * app.ui.Presenter to View by passing View.class.
 */
package com.dradatro.android.common.logincomponent;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.dradatro.android.common.logincomponent.registration.RegistrationData;

import app.ui.BaseView;

public interface LoginContract {

    public interface View extends BaseView {
        void dismissDialog();

        void fillCredentials(String email, String password);

        void onLoginSuccess();

        void onRegistrationDataReady(RegistrationData registrationData);

        void onSocialLoginResult();

        void openIntent(Intent intent);

        void setFormEnabled(boolean enabled);

        void setKeepSignedIn(boolean keepSignedIn);

        void setLoading(boolean loading);

        /**
         * Both arguments are Android string resource ids, as the StringRes annotations mark;
         * showFormattedError below takes the same pair plus format arguments.
         */
        void showErrorMessage(@StringRes int titleRes, @StringRes int messageRes);

        void showFormattedError(@StringRes int titleRes, @StringRes int messageRes, String... args);

        void showForgotPassword();

        void showLoginForm();

        void showLoginSuccess();

        void showRegistrationForm();

        void showSocialLogin();

        void showWelcome();

        void startRegistration();
    }

    public static abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }
    }
}
