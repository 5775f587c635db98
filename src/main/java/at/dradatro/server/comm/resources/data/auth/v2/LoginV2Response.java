package at.dradatro.server.comm.resources.data.auth.v2;

import at.dradatro.server.comm.resources.data.user.UserData;

/**
 * Answer of a login v2: the access token and the user (legacy API v2).
 */
public class LoginV2Response {
    private String accessToken;
    private String tokenType;
    private UserData me;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public UserData getMe() {
        return me;
    }

    public void setMe(UserData me) {
        this.me = me;
    }
}
