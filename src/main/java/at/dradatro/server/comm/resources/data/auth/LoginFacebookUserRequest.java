/*
 * Request body for a Facebook token login; each field stays null until its setter runs.
 */
package at.dradatro.server.comm.resources.data.auth;

import java.util.List;

/**
 * Login with a Facebook access token (legacy API).
 */
public class LoginFacebookUserRequest {
    /**
     * tokenType is free text stored as given; nothing here checks its value.
     */
    private String accessToken;
    private String tokenType;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show in the
     * request.
     */
    private List<String> additionalAttributes;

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

    public List<String> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(List<String> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }
}
