/*
 * Declares one Retrofit call that returns an RxJava Observable fetching a user's connection for a
 * given provider, with both values filled into the path.
 */
package com.dradatro.android.network.externals;

import com.dradatro.android.network.externals.data.connections.UserConnectionStructure;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ExternalsEndpoint {

    @GET("/externals/v2/users/{userId}/connections/{provider}")
    Observable<UserConnectionStructure> getUserConnectionsShow(@Path("userId") String userId,
                                                               @Path("provider") String provider);
}
