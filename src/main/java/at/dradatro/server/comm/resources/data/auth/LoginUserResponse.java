/*
 * Login answer holding the user id, the access token and uidt; each field stays null until set.
 */
package at.dradatro.server.comm.resources.data.auth;

/**
 * Answer of a login (legacy API).
 */
public class LoginUserResponse {
    /**
     * A boxed Long, so a missing id is null rather than zero.
     */
    private Long userId;
    private String accessToken;
    private String uidt;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUidt() {
        return uidt;
    }

    public void setUidt(String uidt) {
        this.uidt = uidt;
    }
}
