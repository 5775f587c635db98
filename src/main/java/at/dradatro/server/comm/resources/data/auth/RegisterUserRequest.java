/*
 * Registration body with plain fields and no checks. Nothing here requires email and password or
 * tokenType and accessToken, and nothing stops both pairs from being set.
 */
package at.dradatro.server.comm.resources.data.auth;

import at.dradatro.server.comm.resources.data.user.UserData;

/**
 * Registration of a new account: email and password or a provider token, with the user's data (legacy API).
 */
public class RegisterUserRequest {
    private String email;
    private String password;
    private String tokenType;
    private String accessToken;
    /**
     * UserData is held by reference, so changes made to it after setUserData show in the request.
     */
    private UserData userData;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
