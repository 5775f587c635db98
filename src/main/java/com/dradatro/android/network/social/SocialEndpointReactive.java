/*
 * Declares the Retrofit call that reads one user's friendships as a Single of FriendshipStructure;
 * the two maps are added as query parameters next to the sort value.
 */
package com.dradatro.android.network.social;

import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import io.reactivex.Single;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the friendships of the social service, with Rx results.
 */
public interface SocialEndpointReactive {

    /**
     * Retrofit fills {userId} from the argument and adds both maps entry by entry, so their keys
     * must already be the final parameter names.
     */
    @GET("/social/v1/users/{userId}/friendships")
    Single<FriendshipStructure> getFriendshipsV1(@Path("userId") String userId, @QueryMap Map<String, String> filter,
            @QueryMap Map<String, String> page, @Query("sort") String sort);
}
