package com.dradatro.android.user;

import app.ui.WebService;

/**
 * The signed-in account of this process; tokenHolder gives the access token the web service
 * currently uses.
 */
public class UserAccountManager {

    private static final UserAccountManager INSTANCE = new UserAccountManager();

    public final TokenHolder tokenHolder = new TokenHolder();

    public static UserAccountManager getInstance() {
        return INSTANCE;
    }

    public static class TokenHolder {
        public String getAccessToken() {
            return WebService.getAccessToken();
        }
    }
}
