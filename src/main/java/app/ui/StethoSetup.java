/*
 * Adds a Stetho network interceptor to an OkHttp client builder, so only clients built from that
 * builder afterwards carry it.
 */
package app.ui;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.OkHttpClient;

public class StethoSetup {

    public static void addStethoInterceptor(OkHttpClient.Builder okHttpClientBuilder) {
        okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
    }

}
