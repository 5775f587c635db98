/*
 * Retrofit GET call that sends an authorization code as the code query parameter; the token
 * response arrives once through a Single.
 */
package com.dradatro.android.login.wechat.api;

import app.ui.GetAccessTokenResponse;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RtWeChatApi {
    @GET("v1/wechat_oauth2/sns/oauth2/access_token")
    Single<GetAccessTokenResponse> getAccessToken(@Query("code") String code);
}
