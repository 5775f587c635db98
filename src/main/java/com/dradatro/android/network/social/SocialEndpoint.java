package com.dradatro.android.network.social;

import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import java.util.Map;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the friendships of the social service, with Call results.
 */
public interface SocialEndpoint {

    /**
     * @param filter filter parameters (FriendshipFilter)
     * @param page   page parameters (FriendshipPage)
     * @param sort   sort order, left out when null
     */
    @GET("/social/v1/users/{userId}/friendships")
    Call<FriendshipStructure> getFriendshipsV1(@Path("userId") String userId, @QueryMap Map<String, String> filter,
            @QueryMap Map<String, String> page, @Query("sort") String sort);

    @POST("/social/v1/users/{userId}/friendships")
    Call<FriendshipStructure> requestFriendshipV1(@Path("userId") String userId, @Body FriendshipStructure body);

    @PATCH("/social/v1/users/{userId}/friendships/{friendshipId}")
    Call<FriendshipStructure> acceptFriendshipV1(@Path("userId") String userId, @Path("friendshipId") String friendshipId,
            @Body FriendshipStructure body);

    @DELETE("/social/v1/users/{userId}/friendships/{friendshipId}")
    Call<FriendshipStructure> deleteFriendshipV1(@Path("userId") String userId, @Path("friendshipId") String friendshipId);
}
