package com.dradatro.android.network.users;

import com.dradatro.android.network.users.data.privacy.PrivacyStructure;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;
import java.util.Map;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the user service, with Call results.
 */
public interface UserEndpoint {

    @PATCH("/users/v2/users/{userId}/privacy_settings/{privacySettingId}")
    Call<PrivacyStructure> setPrivacyV2(@Path("userId") String userId, @Path("privacySettingId") String privacySettingId,
            @Body PrivacyStructure body);

    @GET("/users/v2/users/{userId}/privacy_settings")
    Call<PrivacyStructure> getPrivacySettingsIndexV2(@Path("userId") String userId, @QueryMap Map<String, String> filter);

    /**
     * The search criteria travel in the body, so lists of emails or ids do not hit url limits.
     */
    @POST("/users/v1/user_search")
    Call<UserSearchStructure> searchUserV1(@Body UserSearchStructure body);
}
