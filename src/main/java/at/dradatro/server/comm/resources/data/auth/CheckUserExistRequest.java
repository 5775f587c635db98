package at.dradatro.server.comm.resources.data.auth;

/**
 * Asks whether an account exists for an email, Facebook user id or WeChat user id (legacy API).
 */
public class CheckUserExistRequest {
    private String email;
    private Long fbUserId;
    private String wechatUserId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(Long fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getWechatUserId() {
        return wechatUserId;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }
}
