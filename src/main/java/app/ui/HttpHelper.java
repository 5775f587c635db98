/*
 * Runs HTTP calls synchronously on the calling thread through one shared OkHttp client and reports
 * each outcome to a RequestCallback. The four verb wrappers funnel into requestWithMethod, which
 * checks arguments. executeRequest then builds the request with sanitized headers and an optional
 * JSON body, executes it, copies the response headers and body, and picks onSuccess or onFailure.
 * postAsyncMultipart takes a parallel path, streaming a content URI as one form part beside plain
 * fields. Both paths get the client from buildClient; its first call fixes the host aliases, which
 * become RewriteInterceptors that call back into rewriteUrl.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

@Instrumented
public final class HttpHelper {
    /**
     * Shared by every request method; null until the first buildClient call creates it, after
     * which its timeouts, cookie jar and interceptors no longer change.
     */
    private static OkHttpClient client;
    private static boolean initialized = false;

    /**
     * GET and DELETE pass a null body, while put2 and post2 forward the caller's string as a JSON
     * payload.
     */
    public static void get2(String url, List<HostMapping> aliases, Hashtable<String, String> requestHeaders, RequestCallback callback) {
        requestWithMethod(url, aliases, "GET", requestHeaders, null, callback);
    }

    public static void delete2(String url, List<HostMapping> aliases, Hashtable<String, String> requestHeaders, RequestCallback callback) {
        requestWithMethod(url, aliases, "DELETE", requestHeaders, null, callback);
    }

    public static void put2(String url, List<HostMapping> aliases, Hashtable<String, String> requestHeaders, String requestBody, RequestCallback callback) {
        requestWithMethod(url, aliases, "PUT", requestHeaders, requestBody, callback);
    }

    public static void post2(String url, List<HostMapping> aliases, Hashtable<String, String> requestHeaders, String requestBody, RequestCallback callback) {
        requestWithMethod(url, aliases, "POST", requestHeaders, requestBody, callback);
    }

    /**
     * Rejects a null url, method or header table with IllegalArgumentException before any network
     * work; aliases, body and callback may be null.
     */
    private static void requestWithMethod(String url, List<HostMapping> aliases, String method, Hashtable<String, String> requestHeaders, String requestBody, RequestCallback callback) {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        } else if (method == null) {
            throw new IllegalArgumentException("method is null");
        } else if (requestHeaders == null) {
            throw new IllegalArgumentException("requestHeaders is null");
        } else {
            executeRequest(url, aliases, method, requestHeaders, requestBody, callback);
        }
    }

    // The client is created once; aliases passed on later calls are not applied.
    private static OkHttpClient buildClient(List<HostMapping> aliases) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
            builder.readTimeout(60000, TimeUnit.MILLISECONDS);
            builder.cookieJar(ServiceCookieJar.getInstance());
            // Connect timeout is 30 s and read timeout 60 s. RequestInterceptor is registered
            // first, so it runs before any alias rewrite. Aliases then run in list order, each
            // proceeding with its rewritten request, so a later alias matches against the URL an
            // earlier one produced.
            builder.interceptors().add(new RequestInterceptor());
            if (aliases != null) {
                for (HostMapping alias : aliases) {
                    builder.addInterceptor(new RewriteInterceptor(alias));
                }
            }
            client = builder.build();
        }
        return client;
    }

    // Replaces the aliased part of scheme, host and path, keeping the query string.
    static Response rewriteUrl(HostMapping alias, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        HttpUrl httpUrl = chain.request().url();
        String originalUrl = httpUrl.uri().getScheme() + "://" + httpUrl.uri().getHost() + httpUrl.uri().getPath();
        if (originalUrl.contains(alias.from())) {
            // String.replace substitutes every occurrence of from in the combined string, not just
            // the first.
            String newUrl = originalUrl.replace(alias.from(), alias.to());
            String query = httpUrl.query();
            if (query != null) {
                newUrl = newUrl + "?" + query;
            }
            builder.url(newUrl);
        }
        // When nothing matched, the builder still carries the original URL, so the request
        // proceeds unchanged; the builder is always a Request.Builder, so the instrumented build
        // branch is the one taken.
        return chain.proceed(!(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build((Request.Builder) builder));
    }

    /**
     * Buffers the whole stream in memory and decodes it as UTF-8. A read failure is logged and
     * yields an empty string, and both streams are closed in every case.
     */
    private static String readStream(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String responseBody = "";
        try {
            long copiedBytes = copyStream(is, out);
            responseBody = out.toString("UTF-8");
            LogFacade.i("WebService_lib", "Received respone with " + copiedBytes + " bytes");
        } catch (IOException e2) {
            LogFacade.e("WebService_lib", "HTTP::convertStreamToString IOEX", e2);
        } finally {
            try {
                is.close();
                out.close();
            } catch (IOException e3) {
                LogFacade.e("WebService_lib", "HTTP::convertStreamToString, finally catch IOEX", e3);
            }
        }
        return responseBody;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, summing the bytes each read actually
     * returned, so a 10000-byte stream returns 10000 however the reads split it.
     */
    private static long copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        while (true) {
            int readBytes = is.read(buffer);
            if (-1 == readBytes) {
                return count;
            }
            os.write(buffer, 0, readBytes);
            count += (long) readBytes;
        }
    }

    /**
     * Keeps a missing body (null) apart from an unreadable one (the empty string from readStream).
     */
    private static String readBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            return readStream(responseBody.byteStream());
        }
        return null;
    }

    /**
     * Returns without calling the callback when context or fileUri is null or the stream cannot be
     * opened. Only status 200 counts as success here, so a 201 goes to onFailure, and neither
     * callback method receives response headers. The call executes on the calling thread.
     */
    public static void postAsyncMultipart(Context context, String url, List<HostMapping> aliases, Uri fileUri, String fileUriFieldName, String mediaType, Hashtable<String, String> requestHeaders, Hashtable<String, String> requestFields, RequestCallback callback) {
        if (context != null && fileUri != null) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(fileUri);
            } catch (Exception e0) {
                LogFacade.e("WebService_lib", "Http.postAsyncMultipart could not open input stream", e0);
            }
            if (inputStream != null) {
                OkHttpClient client = buildClient(aliases);
                MediaType fileMediaType = MediaType.parse(mediaType);
                MultipartBody.Builder builder = new MultipartBody.Builder();
                okhttp3.Headers.Builder headerBuilder = new okhttp3.Headers.Builder();
                // A second, never-reassigned reference so the anonymous RequestBody can capture
                // it; inputStream itself is reassigned and so cannot be captured.
                InputStream inputStream2 = inputStream;
                // The header and field loops run outside the try, so a null requestHeaders or
                // requestFields throws to the caller instead of reaching onFailure.
                Enumeration<String> keys = requestHeaders.keys();
                while (keys.hasMoreElements()) {
                    String someKey = (String) keys.nextElement();
                    headerBuilder.add(someKey, NetworkUtils.sanitize((String) requestHeaders.get(someKey)));
                }
                keys = requestFields.keys();
                while (keys.hasMoreElements()) {
                    String someKey = (String) keys.nextElement();
                    builder.addFormDataPart(someKey, (String) requestFields.get(someKey));
                }
                try {
                    // The part's filename is the URI path. No contentLength is given, so the
                    // length stays unknown and the body is streamed; writeTo copies the stream
                    // through Okio and closes the source afterwards.
                    builder.addFormDataPart(fileUriFieldName, fileUri.getPath(), new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            return fileMediaType;
                        }

                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            Source source = null;
                            try {
                                source = Okio.source(inputStream2);
                                sink.writeAll(source);
                            } finally {
                                Util.closeQuietly(source);
                            }
                        }
                    });
                    RequestBody multipartBody = builder.setType(MultipartBody.FORM).build();
                    Headers headers = headerBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(url).post(multipartBody).headers(headers);
                    Request request = !(requestBuilder instanceof okhttp3.Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build((okhttp3.Request.Builder) requestBuilder);
                    Call call;
                    if (!(client instanceof OkHttpClient)) {
                        call = client.newCall(request);
                    } else {
                        call = OkHttp3Instrumentation.newCall((OkHttpClient) client, request);
                    }
                    Response response = call.execute();
                    String responseBody = readBody(response);
                    int responseCode = response.code();
                    if (responseCode == 200) {
                        callback.onSuccess(responseCode, responseBody, null);
                    } else {
                        LogFacade.e("WebService_lib", "Http.postAsyncMultipart: " + responseCode + " upload unsuccessful: " + responseBody);
                        callback.onFailure(responseCode, null, responseBody, null);
                    }
                } catch (Exception e) {
                    LogFacade.e("WebService_lib", "Http.postAsyncMultipart exception: " + e.toString() + " " + e.getMessage(), e);
                    // Any exception, including I/O during the upload, is reported with code 0 and
                    // an empty body.
                    callback.onFailure(0, e, "", null);
                }
            }
            // Closed after the attempt whatever its outcome; writeTo may already have closed it
            // through the Okio source.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e6) {
                    LogFacade.e("WebService_lib", "Http.postAsyncMultipart could not close input stream", e6);
                }
            }
        }
    }

    /**
     * Status codes 200 to 299 count as success; timeouts, unknown hosts and every other exception
     * are reported as -500 together with the caught exception.
     */
    private static void executeRequest(String url, List<HostMapping> aliases, String method, Hashtable<String, String> requestHeaders, String requestBody, RequestCallback listener) {
        int responseCode = 0;
        Exception e1 = null;
        String responseBody = null;
        // Filled from the response; Hashtable.put keeps only the last value when a header name
        // repeats, such as several Set-Cookie lines.
        Hashtable<String, String> responseHeaders = new Hashtable<>();
        try {
            OkHttpClient client = buildClient(aliases);
            Request.Builder requestBuilder = new Request.Builder();
            okhttp3.Headers.Builder headerBuilder = new okhttp3.Headers.Builder();
            Enumeration<String> keys = requestHeaders.keys();
            while (keys.hasMoreElements()) {
                String someKey = (String) keys.nextElement();
                headerBuilder.add(someKey, NetworkUtils.sanitize((String) requestHeaders.get(someKey)));
            }
            // POST and PUT get an application/json body only when one is supplied; DELETE has no
            // body and any other method becomes GET.
            if (("POST".equals(method) || "PUT".equals(method)) && requestBody != null) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestBody);
                if ("POST".equals(method)) {
                    requestBuilder = new Request.Builder().post(body);
                } else if ("PUT".equals(method)) {
                    requestBuilder = new Request.Builder().put(body);
                }
            } else if ("DELETE".equals(method)) {
                requestBuilder = new Request.Builder().delete();
            } else {
                requestBuilder = new Request.Builder().get();
            }
            // headers() replaces the builder's whole header set with the sanitized copy.
            requestBuilder.headers(headerBuilder.build()).url(url);
            Request request = !(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
            Call call;
            if (!(client instanceof OkHttpClient)) {
                call = client.newCall(request);
            } else {
                call = OkHttp3Instrumentation.newCall((OkHttpClient) client, request);
            }
            Response response = call.execute();
            responseCode = response.code();
            Headers receivedHeaders = response.headers();
            for (int i = 0; i < receivedHeaders.size(); i++) {
                responseHeaders.put(receivedHeaders.name(i), receivedHeaders.value(i));
            }
            responseBody = readBody(response);
        } catch (SocketTimeoutException e) {
            // The three catches differ only in their log text; each records -500 and keeps the
            // exception for onFailure.
            responseCode = -500;
            e1 = e;
            LogFacade.e("WebService_lib", "socketTimeOutEx, response set to no connection, Http.request ", e);
        } catch (UnknownHostException e2) {
            responseCode = -500;
            e1 = e2;
            LogFacade.e("WebService_lib", "unknownHostEx, response set to no connection, Http.request ", e2);
        } catch (Exception e3) {
            responseCode = -500;
            e1 = e3;
            LogFacade.e("WebService_lib", "Http.request EX", e3);
        } finally {
            // The listener is notified on every path, failures included.
            if (responseCode / 100 == 2) {
                if (listener != null) {
                    listener.onSuccess(responseCode, responseBody, responseHeaders);
                }
            } else if (listener != null) {
                listener.onFailure(responseCode, e1, responseBody, responseHeaders);
            }
        }
    }
}
