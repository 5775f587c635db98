/*
 * Declares the login screen's two contracts and a base class tying them together. Presenter lists
 * the queries, lifecycle callbacks and result handlers a login presenter offers. These run from
 * attaching an activity through resume, pause, stop, state save and restore to destroy, plus
 * callbacks for Google, social and registration results. View lists the void commands sent to the
 * screen. BaseLoginPresenter binds the generic app.ui.Presenter base to that View type.
 */
package com.dradatro.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.FractionRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.login.registration.RegistrationData;

import java.util.List;

import app.ui.AppStartAction;
import app.ui.BaseView;
import app.ui.DocomoConnectListener;
import app.ui.GoogleUser;
import app.ui.LoginResult;
import io.reactivex.Observable;
import app.ui.SsoCheckResult;

public interface LoginContract {

    /**
     * A standalone interface: BaseLoginPresenter below extends app.ui.Presenter but does not
     * implement this one.
     */
    interface Presenter {
        void setFlag(int flag, boolean value);

        String getString(int resId);

        boolean isTermsAccepted();

        boolean isSocialLoginAvailable();

        boolean isGooglePlusEnabled();

        boolean isFacebookEnabled();

        void onRequestCode(int code);

        void onEmailEntered(String email);

        void attachActivity(Activity activity);

        void onResume();

        boolean isRegistrationMode();

        boolean isLoginRequired();

        boolean hasPendingRequest();

        /**
         * Login and registration results are exposed as RxJava Observables rather than through
         * callbacks on View.
         */
        Observable<LoginResult> getLoginObservable();

        List<AppStartAction> getSocialProviders();

        boolean isAutoLoginEnabled();

        void onPause();

        void onStop();

        @DrawableRes int getLogoResId();

        void loadRegistrationData();

        @DrawableRes int getBackgroundResId();

        String getDefaultEmail();

        boolean isPasswordRequired();

        @StringRes int getTitleResId();

        @FractionRes int getParallaxFraction();

        @ColorRes int getAccentColorResId();

        @StringRes int getButtonTextResId();

        void onActivityResumed(Activity activity);

        /**
         * restoreState requires a non-null Bundle, while onSaveInstanceState leaves its argument
         * unannotated.
         */
        void restoreState(@NonNull Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void destroy();

        void onLoginResult(GoogleUser result);

        void onSocialLoginResult(DocomoConnectListener.DocomoProfile profile, String email, String provider);

        void onRegistrationData(RegistrationData data);

        boolean isLoginInProgress();

        Observable<SsoCheckResult> getRegistrationObservable();

        void clearForm();

        void setLoading(boolean loading);
    }

    /**
     * Abstract base that fixes the app.ui.Presenter type parameter to LoginContract.View.
     */
    abstract class BaseLoginPresenter extends app.ui.Presenter<LoginContract.View> {
        public BaseLoginPresenter() {
            // Passes View.class so the class token matches the type parameter. Inside this
            // interface, the simple name View resolves to LoginContract.View, not
            // android.view.View.
            super(View.class);
        }

    }

    /**
     * Every method returns void, which lets LoginContract$ViewViewProxy record each call as an
     * action without needing any result back.
     */
    interface View extends BaseView {
        void showWelcome();

        void hideProgress();

        void exit();

        void setFormEnabled(boolean enabled);

        void showProgress();

        void showLoginForm();

        void showSignUpForm();

        void showForgotPassword();

        void showTermsDialog();

        void showEmailLogin();

        void showFacebookLogin();

        void showGooglePlusLogin();

        void setPasswordVisible(boolean visible);

        void setRememberMe(boolean remember);

        void setLoginButtonEnabled(boolean enabled);

        void setSocialButtonsEnabled(boolean enabled);

        void setSignUpEnabled(boolean enabled);

        void setToolbarIcon(@DrawableRes int resId);

        /**
         * Declared as varargs; callers may pass no reasons, which gives an empty array. The
         * proxy's String[] override has the same signature.
         */
        void showMessage(@StringRes int title, @StringRes int message, String... reason);

        void showErrorMessage(@StringRes int title, @StringRes int message);

        void fillCredentials(String email, String password);

        /**
         * The fourth parameter id carries no resource annotation, unlike the four around it.
         */
        void showUserInfoDialog(
                @DrawableRes int iconResId, @ColorRes int colorResId, int id, @StringRes int titleResId, @StringRes int messageResId
        );

        void showRegistrationData(RegistrationData data);

        void startIntent(Intent intent);

        void showEmailPrefill(String email, String provider);

        void showProviderIcon(String provider, @DrawableRes int resId);
    }
}
