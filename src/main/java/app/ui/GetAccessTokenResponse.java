package app.ui;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the WeChat OAuth code exchange (through the backend's wechat_oauth2 endpoint):
 * the access token and openId, or errcode/errmsg when the exchange failed.
 */
public final class GetAccessTokenResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("openid")
    private String openId;
    @SerializedName("errcode")
    private Integer errCode;
    @SerializedName("errmsg")
    private String errorMessage;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
