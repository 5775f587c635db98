package com.dradatro.android.network.sample;

import com.dradatro.android.network.sample.data.communication.SampleStructure;
import java.util.Map;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the sample service. The sync uploads the client's changed samples in the
 * body and answers with the samples the client lacks since the meta's last_updated_at.
 */
public interface SampleEndpoint {

    @GET("/samples/v2/users/{userId}/samples/index")
    Call<SampleStructure> getIndexV2(@Path("userId") long userId, @QueryMap Map<String, String> metaFields,
            @Query("include") String include);

    /**
     * @param include comma separated related resources to include in the answer
     * @param page    page parameters (page[size])
     * @param filter  filter parameters (filter[...])
     */
    @POST("/samples/v2/users/{userId}/samples/sync")
    Call<SampleStructure> syncSamplesV2(@Path("userId") long userId, @Query("include") String include,
            @QueryMap Map<String, String> page, @QueryMap Map<String, String> filter, @Body SampleStructure body);

    @GET("/samples/v2/users/{userId}/samples")
    Call<SampleStructure> getSamplesV2(@Path("userId") long userId, @Query("include") String include,
            @QueryMap Map<String, String> filter);

    @GET("/samples/v3/users/{userId}/samples/index")
    Call<SampleStructure> getIndexV3(@Path("userId") long userId, @QueryMap Map<String, String> fields,
            @QueryMap Map<String, String> filter);
}
