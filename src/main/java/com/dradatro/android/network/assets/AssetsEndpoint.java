package com.dradatro.android.network.assets;

import com.dradatro.android.network.assets.data.bundles.BundlesStructure;
import com.dradatro.android.network.assets.data.videos.VideoStructure;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for asset files; each params map is sent as query parameters. The two bundle
 * calls hit the same path and differ only in returning Call or Observable.
 */
public interface AssetsEndpoint {

    @Headers("Content-type: application/json")
    @GET("/assets/v3/results_exercise_videos.json")
    Call<VideoStructure> getResultsExerciseVideosV3(@QueryMap Map<String, String> params);

    @GET("/assets/v4/bundles/react_native_bundle.json")
    Call<BundlesStructure> getBundlesV4(@QueryMap Map<String, String> params);

    @GET("/assets/v4/bundles/react_native_bundle.json")
    Observable<BundlesStructure> getBundlesObservableV4(@QueryMap Map<String, String> params);
}
