/*
 * Gson model of the userinfo JSON; SerializedName maps each JSON key to a field.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat sns/userinfo answer: openId, nickname, avatar and the sex code (1 male, 2 female),
 * or errcode/errmsg.
 */
public final class WeChatUserInfo {
    @SerializedName("openid")
    private String openId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headimgurl")
    private String avatarUrl;
    /**
     * A primitive int, so an answer without the sex key reads as 0.
     */
    @SerializedName("sex")
    private int genderCode;
    /**
     * Boxed, so an answer without errcode leaves it null, which tells a success apart from any
     * error code.
     */
    @SerializedName("errcode")
    private Integer errCode;
    @SerializedName("errmsg")
    private String errorMessage;

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGenderCode() {
        return genderCode;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
