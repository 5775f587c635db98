/*
 * Builds, for each subclass, a Retrofit implementation of a service interface backed by an OkHttp
 * client whose interceptors add common headers, the bearer token, host rewriting and gzip request
 * bodies. They also turn 410, 429/503 and 401 responses into exceptions. The constructor fixes
 * everything at creation time by calling overridable hooks such as useSnakeCase, useCompression,
 * getCacheSubFolder, getCookieJar and the two setup methods. The static getters build standalone
 * clients from the same interceptor chain, without Retrofit. The static deviceId, set through
 * setDeviceId, is shared by all instances and is read on every signed request.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.base.exceptions.ApiDeprecatedException;
import com.dradatro.android.network.base.exceptions.RateLimitException;
import com.dradatro.android.network.base.exceptions.UnauthorizedException;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.CommunicationSerializer;
import com.dradatro.android.network.base.serializer.RelationshipsSerializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Instrumented
public abstract class BaseCommunication<T> {

    /**
     * Default for getCacheSize; a cache only exists when both the configuration's user id and
     * getCacheSubFolder are non-null.
     */
    protected static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024; // 10 MB

    private static final int CONNECT_TIME_OUT_MILLIS = 120 * 1000; // 120s
    private static final int READ_TIME_OUT_MILLIS = 120 * 1000; // 120s

    /**
     * Combined in AccessTokenInterceptor into a header such as "Authorization: Bearer abc" for a
     * token "abc".
     */
    private static final String ACCESS_TOKEN_HEADER_KEY = "Authorization";
    private static final String ACCESS_TOKEN_HEADER_VALUE_PREFIX = "Bearer ";

    /**
     * Static, so one value serves every instance; while it is null, signed requests carry no
     * X-Device-Token header.
     */
    private static String deviceId;
    private final T communicationInterface;
    private final CookieJar cookieJar;
    private final Gson gson;
    /**
     * Each instance gets its own dispatcher, so cancelAllRequests cancels only the calls made
     * through this instance's client.
     */
    private final Dispatcher dispatcher = new Dispatcher();

    /**
     * The hooks are called from this constructor, so subclass overrides run before the subclass's
     * own fields are initialised and must not depend on them.
     */
    protected BaseCommunication(Class<T> type, NetworkConfiguration configuration) {
        if (type == null) {
            throw new IllegalArgumentException("type of interface must not be null");
        }

        String baseUrl = configuration.getUrl();

        // An empty URL is rejected as well as null, despite the message wording.
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IllegalArgumentException("baseUrl must not be null");
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);

        // Starts from the full interceptor chain; the same snake-case flag later drives both the
        // accept header and the Gson field naming.
        OkHttpClient.Builder builder = getRtHttpClientBuilder(configuration, useSnakeCase(), useCompression());

        // Added after the built-in interceptors, so at BASIC level it logs the request line as
        // rewritten by the earlier interceptors, along with the response code.
        if (configuration.isLoggingEnabled()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new CommunicationLogger(this));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
            StethoSetup.addStethoInterceptor(builder);
        }

        // The cache lives at <app cache dir>/<userId>/<subFolder>, so each user gets a separate
        // cache; the default getCacheSubFolder returns null, so no cache is made unless a subclass
        // opts in.
        String cacheDir = configuration.getUserId();
        String subDir = getCacheSubFolder();

        if (cacheDir != null && subDir != null) {
            File cacheFolder = new File(new File(RtApplication.getInstance().getCacheDir(), cacheDir), subDir);

            Cache cache = new Cache(cacheFolder, getCacheSize());
            builder.cache(cache);
        }

        // This replaces the jar set in getBaseHttpClientBuilder. The chosen jar is also kept in a
        // field so that clearAllCookies and clearDradatroCookies act on the jar actually in use.
        CookieJar cookieJar = getCookieJar();
        if (cookieJar != null) {
            this.cookieJar = cookieJar;
        } else {
            this.cookieJar = CookieJar.NO_COOKIES;
        }
        builder.cookieJar(this.cookieJar);

        builder.dispatcher(dispatcher);

        // Added after the built-in interceptors, so a canned response it returns still passes back
        // out through the 401/410/429/503 checks and the logger.
        CustomResponseInterface customResponseInterface = getCustomResponseInterface();
        if (customResponseInterface != null) {
            builder.addInterceptor(new CustomResponseInterceptor(customResponseInterface));
        }

        // Runs after all defaults and just before build, so a subclass can add interceptors or
        // override any setting made above.
        setupOkHttpClientBuilder(builder);

        retrofitBuilder.client(builder.build());
        // Registered before the Gson factory, so Retrofit asks it first; it handles empty bodies
        // itself and hands everything else to the next factory, which is Gson.
        retrofitBuilder.addConverterFactory(new ResponseConverterFactory());

        GsonBuilder gsonBuilder = new GsonBuilder();
        // The serializer is registered for the whole type hierarchy, so subclasses of
        // CommunicationStructure use it too; the deserializer applies only to the exact type.
        gsonBuilder.registerTypeHierarchyAdapter(CommunicationStructure.class, new CommunicationSerializer());
        gsonBuilder.registerTypeAdapter(CommunicationStructure.class, new CommunicationDeserializer<>(CommunicationStructure.class));

        gsonBuilder.registerTypeAdapter(Relationships.class, getRelationshipsSerializer());

        // The abstract hook may return null, in which case Resource uses Gson's default handling.
        ResourceSerializer resourceSerializer = getResourceSerializer();
        if (resourceSerializer != null) {
            gsonBuilder.registerTypeAdapter(Resource.class, resourceSerializer);
        }

        gsonBuilder
                .addSerializationExclusionStrategy(new SerializeExclusion())
                .addDeserializationExclusionStrategy(new DeserializeExclusion());

        // Java fields such as userName map to JSON keys such as user_name, matching the
        // "case=snake" value sent in the accept header.
        if (useSnakeCase()) {
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        }

        // Runs after the built-in adapters and naming policy, so subclass settings take
        // precedence.
        setupGsonBuilder(gsonBuilder);

        gson = gsonBuilder.create();

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

        if (useRxJava()) {
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }

        Retrofit retrofit = retrofitBuilder.build();

        // Retrofit generates the implementation of the service interface once; later calls reuse
        // this instance through getCommunicationInterface.
        communicationInterface = retrofit.create(type);
    }

    /**
     * When true, every request with a body is gzip-compressed and sent with "Content-Encoding:
     * gzip".
     */
    protected boolean useCompression() {
        return true;
    }

    protected boolean useSnakeCase() {
        return true;
    }

    protected void setupGsonBuilder(GsonBuilder builder) {
    }

    protected void setupOkHttpClientBuilder(OkHttpClient.Builder builder) {
    }

    /**
     * May return null; the constructor then registers no Resource adapter.
     */
    protected abstract ResourceSerializer getResourceSerializer();

    /**
     * Package-private so that CommunicationLogger can route logging-interceptor output here,
     * tagged with the subclass's getTag.
     */
    final void logMessage(String message) {
        LogFacade.debug(getTag(), message);
    }

    @Deprecated
    public static OkHttpClient getClient(@NonNull NetworkConfiguration configuration) {
        return getClient(configuration, true, true);
    }

    @Deprecated
    public static OkHttpClient getClient(@NonNull NetworkConfiguration configuration, boolean useSnakeCase, boolean useCompression) {
        OkHttpClient.Builder builder = getRtHttpClientBuilder(configuration, useSnakeCase, useCompression);
        return builder.build();
    }

    /**
     * A plain client has only the shared cookie jar and timeouts; it adds no headers, token or
     * host rewriting and does not raise status exceptions. This overload leaves compression off.
     */
    public static OkHttpClient getPlainHttpClient() {
        return getPlainHttpClient(false);
    }

    public static OkHttpClient getPlainHttpClient(boolean useCompression) {
        OkHttpClient.Builder builder = getPlainHttpClientBuilder(useCompression);
        return builder.build();
    }

    public static OkHttpClient getRtHttpClient(@NonNull NetworkConfiguration networkConfiguration) {
        return getRtHttpClient(networkConfiguration, true, true);
    }

    public static OkHttpClient getRtHttpClient(@NonNull NetworkConfiguration networkConfiguration, boolean useSnakeCase, boolean useCompression) {
        OkHttpClient.Builder builder = getRtHttpClientBuilder(networkConfiguration, useSnakeCase, useCompression);
        return builder.build();
    }

    /**
     * Shared by every client: DradatroCookieJar and 120000 ms connect and read timeouts.
     */
    private static OkHttpClient.Builder getBaseHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(ServiceCookieJar.getInstance());
        builder.connectTimeout(CONNECT_TIME_OUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.readTimeout(READ_TIME_OUT_MILLIS, TimeUnit.MILLISECONDS);

        return builder;
    }

    private static OkHttpClient.Builder getPlainHttpClientBuilder(boolean useCompression) {
        OkHttpClient.Builder builder = getBaseHttpClientBuilder();

        if (useCompression) {
            builder.addInterceptor(new GzipRequestInterceptor());
        }

        return builder;
    }

    /**
     * OkHttp runs these interceptors in the order they are added on the way out, and in reverse on
     * the way back. Headers and token are therefore set before gzip wraps the body, and the status
     * checks see each response before the outer interceptors do.
     */
    private static OkHttpClient.Builder getRtHttpClientBuilder(@NonNull NetworkConfiguration networkConfiguration, boolean useSnakeCase, boolean useCompression) {
        OkHttpClient.Builder builder = getBaseHttpClientBuilder();

        RequestConfiguration requestConfiguration = networkConfiguration.getSettings();
        // A null settings object means no common headers, no signature headers and no
        // X-Device-Token are added.
        if (requestConfiguration != null) {
            builder.addInterceptor(new CommonHeadersInterceptor(requestConfiguration, useSnakeCase));
        }

        builder.addInterceptor(new ConfigurationInterceptor(networkConfiguration));
        builder.addInterceptor(new AccessTokenInterceptor(networkConfiguration));

        if (useCompression) {
            builder.addInterceptor(new GzipRequestInterceptor());
        }

        builder.addInterceptor(new DeprecatedApiInterceptor());
        builder.addInterceptor(new RateLimitInterceptor());
        builder.addInterceptor(new UnauthorizedInterceptor());

        return builder;
    }

    /**
     * Static so that ConfigurationInterceptor can use it; the whole URL string passes through
     * NetworkUtils.applyHostMappings before the request proceeds.
     */
    static Response rewriteHost(@NonNull NetworkConfiguration configuration, Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        String originalUrl = chain.request().url().toString();
        String rewrittenUrl = NetworkUtils.applyHostMappings(configuration, originalUrl);
        requestBuilder.url(rewrittenUrl);

        return chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build((Request.Builder) requestBuilder));
    }

    /**
     * Tag passed to LogFacade.debug for this instance's logging output; subclasses override it to
     * tell their logs apart.
     */
    protected String getTag() {
        return "BaseCommunictaion";
    }

    protected RelationshipsSerializer getRelationshipsSerializer() {
        return new RelationshipsSerializer();
    }

    /**
     * Default jar is the shared ServiceCookieJar; returning null makes the constructor fall back
     * to CookieJar.NO_COOKIES.
     */
    protected CookieJar getCookieJar() {
        return ServiceCookieJar.getInstance();
    }

    @Nullable
    protected String getCacheSubFolder() {
        return null;
    }

    protected long getCacheSize() {
        return DEFAULT_CACHE_SIZE;
    }

    /**
     * Returning null leaves out the CustomResponseInterceptor entirely.
     */
    protected CustomResponseInterface getCustomResponseInterface() {
        return null;
    }

    /**
     * Does nothing unless the jar in use is a MemoryCookieJar; with NO_COOKIES or another jar
     * type, nothing is cleared.
     */
    public void clearAllCookies() {
        if (cookieJar instanceof MemoryCookieJar) {
            ((MemoryCookieJar) cookieJar).clearAllCookies();
        }
    }

    /**
     * Does nothing unless the cookie jar is a DradatroCookieJar.
     */
    public void clearDradatroCookies() {
        if (cookieJar instanceof ServiceCookieJar) {
            ((ServiceCookieJar) cookieJar).clearDradatroCookies();
        }
    }

    public T getCommunicationInterface() {
        return communicationInterface;
    }

    /**
     * Affects every instance at once, since the value is read from the static field on each
     * request rather than captured when a client is built.
     */
    public static void setDeviceId(String deviceId) {
        BaseCommunication.deviceId = deviceId;
    }

    /**
     * Cancels all queued and running calls of this communication.
     */
    public void cancelAllRequests() {
        dispatcher.cancelAll();
    }

    /**
     * Returns the Gson instance used by this communication.
     *
     * @return the Gson instance used by this communication.
     */
    public final Gson getGson() {
        return gson;
    }

    /**
     * When false, interface methods that return Observable have no call adapter, and Retrofit
     * cannot create those calls.
     */
    protected boolean useRxJava() {
        return true;
    }

    @Instrumented
    public interface CustomResponseInterface {
        Response interceptResponse(Request request);
    }

    /**
     * An interceptor that adds the configured headers and, if present, the request credentials.
     */
    @Instrumented
    static class CommonHeadersInterceptor implements Interceptor {
        private final RequestConfiguration auth;
        private final boolean snakeCase;

        private CommonHeadersInterceptor(RequestConfiguration config, boolean snakeCase) {
            this.auth = config;
            this.snakeCase = snakeCase;
        }

        public Response intercept(@NonNull Chain chain) throws IOException {
            // Falls back to an unchanged request if no configuration was supplied.
            if (auth == null) {
                return chain.proceed(chain.request());
            }

            Request.Builder requestBuilder = chain.request().newBuilder();

            // addHeader appends rather than replaces, so a header already on the request is sent
            // twice with both values.
            for (Map.Entry<String, String> entry : auth.getHeaders().entrySet()) {
                String sanitized = NetworkUtils.sanitize(entry.getValue());
                requestBuilder.addHeader(entry.getKey(), sanitized);
            }

            if (auth.hasCredentials()) {
                String appKey = auth.getCredentials().getAppKey();
                String appSecret = auth.getCredentials().getAppSecret();
                // One Date supplies both X-Date and the signature, so the two headers always
                // describe the same instant.
                Date date = new Date();

                requestBuilder.addHeader("X-Date", NetworkUtils.format(date));
                requestBuilder.addHeader("X-Auth-Token", NetworkUtils.createSignature(date, appKey, appSecret));
                // For a default locale of language "en" and country "us", the header value is
                // "en-US"; a locale without a country yields "en-".
                requestBuilder.addHeader("X-Locale", Locale.getDefault().getLanguage().toLowerCase(Locale.US) +
                        "-" + Locale.getDefault().getCountry().toUpperCase(Locale.US));
                if (deviceId != null) {
                    requestBuilder.addHeader("X-Device-Token", deviceId);
                }

                // Builds, for example, "application/json;case=snake;time_format=ms", so the
                // expected naming style follows the useSnakeCase flag passed in.
                StringBuilder builder = new StringBuilder();
                builder.append("application/json").append(";");
                if (snakeCase) {
                    builder.append("case=snake");
                } else {
                    builder.append("case=camel");
                }

                builder.append(";").append("time_format=ms");

                String accept = builder.toString();

                // Content-Type and Accept are only added for configurations that carry app
                // credentials.
                requestBuilder.addHeader("content-type", "application/json");
                requestBuilder.addHeader("accept", accept);
            }

            return chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build((Request.Builder) requestBuilder));
        }
    }

    @Instrumented
    static class AccessTokenInterceptor implements Interceptor {
        private final NetworkConfiguration configuration;

        private AccessTokenInterceptor(NetworkConfiguration configuration) {
            this.configuration = configuration;
        }

        /**
         * The token is read on each request, so a changed token on the configuration takes effect
         * without rebuilding the client.
         */
        public Response intercept(@NonNull Chain chain) throws IOException {
            if (this.configuration == null) {
                return chain.proceed(chain.request());
            }

            String token = configuration.getAccessToken();

            // Null or empty tokens leave the request without an Authorization header.
            if (token == null || token.length() == 0) {
                return chain.proceed(chain.request());
            }

            Request.Builder requestBuilder = chain.request().newBuilder();

            requestBuilder.addHeader(ACCESS_TOKEN_HEADER_KEY, ACCESS_TOKEN_HEADER_VALUE_PREFIX + configuration.getAccessToken());

            return chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build((Request.Builder) requestBuilder));
        }
    }

    @Instrumented
    static class GzipRequestInterceptor implements Interceptor {
        private GzipRequestInterceptor() {
        }

        public Response intercept(@NonNull Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Requests without a body, such as GETs, pass through uncompressed.
            if (originalRequest.body() == null) {
                return chain.proceed(originalRequest);
            }

            // header() replaces any existing Content-Encoding, and the method is kept while the
            // body is swapped for its gzip-wrapped version.
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzipBody(originalRequest.body()));
            return chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build((Request.Builder) requestBuilder));
        }

        private RequestBody gzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    return -1; // We don't know the compressed length in advance!
                }

                @Override
                public void writeTo(@NonNull BufferedSink sink) throws IOException {
                    // Closing the gzip sink flushes the compressed data and writes the gzip
                    // trailer; without the close, the body would be sent incomplete.
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    gzipSink.close();
                }
            };
        }
    }

    static class CustomResponseInterceptor implements Interceptor {
        private final CustomResponseInterface customInterface;

        private CustomResponseInterceptor(CustomResponseInterface customInterface) {
            this.customInterface = customInterface;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // The custom interface is consulted before every network call, with the request as
            // already changed by the interceptors added earlier.
            Response response = this.customInterface.interceptResponse(chain.request());
            if (response == null) {
                return chain.proceed(chain.request());
            }

            return response;
        }
    }

    static class DeprecatedApiInterceptor implements Interceptor {
        private DeprecatedApiInterceptor() {
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            if (response == null) {
                return null;
            }

            // HTTP 410 Gone becomes ApiDeprecatedException, so callers see an exception instead of
            // the response.
            if (response.code() == 410) {
                throw new ApiDeprecatedException(response);
            }

            return response;
        }
    }

    static class RateLimitInterceptor implements Interceptor {
        private RateLimitInterceptor() {
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            if (response == null) {
                return null;
            }

            // Only 429 and 503 are treated as rate limiting; every other status is returned
            // unchanged.
            if (response.code() != 429 && response.code() != 503) {
                return response;
            }

            // Retry-After is read as whole seconds, so "30" becomes 30000 ms. A missing header or
            // an HTTP-date value fails to parse, and the exception is then thrown without a delay.
            String retryAfterHeader = response.header("Retry-After");

            try {
                long retryAfterMillis = Long.parseLong(retryAfterHeader) * 1000;
                throw new RateLimitException(response, retryAfterMillis);
            } catch (NumberFormatException e) {
                throw new RateLimitException(response);
            }
        }
    }

    static class UnauthorizedInterceptor implements Interceptor {
        private UnauthorizedInterceptor() {
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            if (response == null) {
                return null;
            }

            // HTTP 401 becomes UnauthorizedException, also for canned responses from
            // CustomResponseInterceptor.
            if (response.code() == 401) {
                throw new UnauthorizedException(response);
            }

            return response;
        }
    }

    static class ResponseConverterFactory extends Converter.Factory {
        private ResponseConverterFactory() {
        }

        @Override
        @Nullable
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new ResponseBodyConverter(this, retrofit, type, annotations);
        }

        final Object convertBody(Retrofit retrofit, Type type, Annotation[] annotations, ResponseBody responseBody) throws IOException {
            // A zero-length body converts to null without reaching Gson. An unknown length of -1
            // still goes on to the next converter.
            if (responseBody.contentLength() == 0) {
                return null;
            }

            @SuppressWarnings("unchecked")
            Converter<ResponseBody, Object> next = (Converter<ResponseBody, Object>) retrofit.nextResponseBodyConverter(this, type, annotations);
            return next.convert(responseBody);
        }
    }
}
