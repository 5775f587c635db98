/*
 * Holds the fields of an OAuth-style login call: the credentials, the grant type, the client id
 * and secret pair, and two optional nested objects. The class has only plain get/set pairs.
 * Nothing here checks which fields a given grant type needs, so a request with any mix of null
 * fields can be built and passed on.
 */
package at.dradatro.server.comm.resources.data.auth.v2;

/**
 * OAuth style login: grant type password or a provider grant, with the user's data for a first login (legacy API v2).
 */
public class LoginV2Request {
    private String username;
    private String password;
    private String grantType;
    private String clientId;
    private String clientSecret;
    /**
     * Profile data for a first login; it stays null unless set, so readers must check it before
     * use.
     */
    private LoginV2RequestMe me;
    /**
     * Existing account to link this login to, given by its id and access token; null when no
     * linking is asked for.
     */
    private LoginV2RequestConnectUser connectUser;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public LoginV2RequestMe getMe() {
        return me;
    }

    public void setMe(LoginV2RequestMe me) {
        this.me = me;
    }

    public LoginV2RequestConnectUser getConnectUser() {
        return connectUser;
    }

    public void setConnectUser(LoginV2RequestConnectUser connectUser) {
        this.connectUser = connectUser;
    }
}
