/*
 * Builds the explicit intent that starts LoginActivity; the private constructor keeps this holder
 * from being instantiated.
 */
package com.dradatro.android.login;

import android.content.Context;
import android.content.Intent;

import app.ui.LoginActivity;

/**
 * Intents that open the login screen.
 */
public final class LoginActivityIntents {
    private LoginActivityIntents() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }
}
