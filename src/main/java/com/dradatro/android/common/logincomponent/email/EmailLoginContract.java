/*
 * Defines the email-login MVP contract. The presenter base is bound to View but declares no event
 * methods of its own. View exposes field clearing, loading, keyboard, navigation, dialog and
 * validation commands, with messages passed as Android string resource ids.
 */
package com.dradatro.android.common.logincomponent.email;

import android.support.annotation.StringRes;

import app.ui.Presenter;
import app.ui.BaseView;

public interface EmailLoginContract {

    public abstract class EmailLoginPresenter extends Presenter<View> {
        public EmailLoginPresenter() {
            super(View.class);
        }
    }

    public interface View extends BaseView {
        void clearFields();

        void finishLogin();

        void hideKeyboard();

        void hideLoading();

        void navigateToSignUp();

        /**
         * Both arguments are string resource ids, and the proxy keeps them in this order.
         */
        void showDialog(@StringRes int i, @StringRes int i2);

        void showEmailInvalid();

        void showError(@StringRes int i);

        void showForgotPassword();

        void showLoading();

        void showPasswordInvalid();
    }
}
