/*
 * Declares the email login screen's View, covering progress, error display and navigation, and an
 * abstract presenter bound to it. Error methods take @StringRes ids, so callers pass string
 * resource ids, not text.
 */
package com.dradatro.android.login.email;

import android.support.annotation.StringRes;

import app.ui.BaseView;
import app.ui.Presenter;

public interface EmailLoginContract {

  // region View

  interface View extends BaseView {

    void showProgress();

    void hideProgress();

    void showErrorDialog(@StringRes int titleRes, @StringRes int messageRes);

    void openRegistration();

    void openTerms();

    void showEmailError();

    void showPasswordError();

    void clearErrors();

    void showErrorMessage(@StringRes int errorId);

    void showSocialLogin();

    void navigateNext();

    void showLoginFailed();
  }

  // endregion

  // region Presenter

  abstract class EmailLoginPresenter extends Presenter<View> {

    public EmailLoginPresenter() {
      // Gives the base Presenter the View interface's class object, the same type used as its type
      // argument.
      super(View.class);
    }
  }

  // endregion
}
