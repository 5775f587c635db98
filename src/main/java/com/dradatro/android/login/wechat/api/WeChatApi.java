/*
 * Retrofit GET call to sns/userinfo that passes the access token and open id as query parameters;
 * the user info arrives once through a Single.
 */
package com.dradatro.android.login.wechat.api;

import app.ui.WeChatUserInfo;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatApi {
    @GET("sns/userinfo")
    Single<WeChatUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
}
