package app.ui;

import android.view.View;

/**
 * Click handlers of the login hub: its own buttons and the sign-up options of login_buttons.
 */
public interface LoginActions {
    void onLoginClicked(View view);

    void onRemindMeLaterClicked(View view);

    void onSignupClicked(View view);

    void onFacebookClicked(View view);

    void onGoogleClicked(View view);

    void onWeChatClicked(View view);

    void onDocomoClicked(View view);
}
