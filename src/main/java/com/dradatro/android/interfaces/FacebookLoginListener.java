package com.dradatro.android.interfaces;

/**
 * Outcome of a Facebook authorization or permission request.
 */
public interface FacebookLoginListener {
    void onLoginSucceeded(String token, long tokenExpiresInMillis);

    void onLoginFailed(boolean userCancelled, Exception cause);
}
