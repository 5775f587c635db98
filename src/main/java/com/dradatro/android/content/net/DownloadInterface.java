package com.dradatro.android.content.net;

import kotlin.Metadata;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\u0007"}, d2 = {"Lcom/dradatro/android/content/net/DownloadInterface;", "", "download", "Lretrofit2/Call;", "Lokhttp3/ResponseBody;", "path", "", "content_release"}, mv = {1, 1, 13})
public interface DownloadInterface {
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String path);
}
