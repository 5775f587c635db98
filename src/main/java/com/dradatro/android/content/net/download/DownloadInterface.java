/*
 * Retrofit service that fetches a response body from a caller-supplied URL, streamed rather than
 * buffered.
 */
package com.dradatro.android.content.net.download;


import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadInterface {
    /**
     * The empty GET takes its address from path, and the caller must close the streamed body.
     */
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String path);
}
