/*
 * Declares the Retrofit call that posts a marketing consent for a user. It yields a Completable,
 * so only success or failure comes back and no body is read.
 */
package com.dradatro.android.network.users;

import com.dradatro.android.network.users.data.consent.MarketingConsentStructure;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface of the user service, with Rx results.
 */
public interface UserEndpointReactive {

    @POST("/users/v1/users/{userId}/marketing_consents")
    Completable postMarketingConsent(@Path("userId") String userId, @Body MarketingConsentStructure body);
}
