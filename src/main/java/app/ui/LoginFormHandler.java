package app.ui;

import android.view.View;

/**
 * The clicks of the email login form (LoginFragmentBindingImpl): log in and forgot password.
 */
public interface LoginFormHandler {
    void onLoginClicked(View view);

    void onForgotPasswordClicked(View view);
}
