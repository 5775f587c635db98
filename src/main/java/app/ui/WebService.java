/*
 * Client for a JSON web service, built as static methods on one final class that shares its
 * configuration and state. init or initWebService must run first: it stores the base URL, the key,
 * the secret and the device token that later calls read. Each endpoint method serializes a request
 * object from a WebserviceHelper with Gson, builds a URL from an ApiEndpoint, and hands a
 * RequestData to RequestQueue. Its callback then parses the body through the same helper and
 * reports to a ResultCallback2. getRequestHeaders builds the signed header set from a device
 * description that is cached after the first call.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.auth.CheckUserExistRequest;
import at.dradatro.server.comm.resources.data.auth.CheckUserExistResponse;
import at.dradatro.server.comm.resources.data.auth.LoginFacebookUserRequest;
import at.dradatro.server.comm.resources.data.auth.LoginUserRequest;
import at.dradatro.server.comm.resources.data.auth.LoginUserResponse;
import at.dradatro.server.comm.resources.data.auth.RegisterUserRequest;
import at.dradatro.server.comm.resources.data.auth.RegisterUserResponse;
import at.dradatro.server.comm.resources.data.auth.ResetPasswordRequest;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Request;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;
import at.dradatro.server.comm.resources.data.gold.PurchaseGoldRequest;
import at.dradatro.server.comm.resources.data.gold.v2.PurchaseGoldResponseV2;
import at.dradatro.server.comm.resources.data.settings.AppSettings;
import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaPostResponse;
import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaRequest;
import at.dradatro.server.comm.resources.data.user.MeRequest;
import at.dradatro.server.comm.resources.data.user.MeResponse;
import at.dradatro.server.comm.resources.data.user.UploadAvatarRequest;
import at.dradatro.server.comm.resources.data.user.UploadAvatarResponse;
import at.dradatro.server.comm.resources.data.user.UserData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All members are static, so the configuration, the cached device info and the access token are
 * shared by every caller in the process.
 */
@SuppressWarnings({ "unused", "deprecation" })
@Instrumented
public final class WebService  {

    // Login providers for loginV2: each constant picks the login endpoint and the one path
    // parameter sent with it.
    public static enum LoginProviderType {
        Dradatro, Facebook, Google, GooglePlus, Docomo, Garmin, WeChat;

        /**
         * Every constant falls to the default branch, so every provider resolves to AUTH_LOGIN_V2
         * and only the path parameter differs.
         */
        private ApiEndpoint getAuthEndpoint() {
            switch (this) {
                default:
                    return ApiEndpoint.AUTH_LOGIN_V2;
            }
        }

        /**
         * Returns a one-element array that buildRequest passes to ApiEndpoint.buildUrl as path
         * parameters. For example, GooglePlus yields {"google_plus"}.
         */
        private String[] getProviderParams() {
            String providerParam = null;
            switch (this) {
                case Dradatro:
                    providerParam = "dradatro";
                    break;
                case Facebook:
                    providerParam = "facebook";
                    break;
                case Google:
                    providerParam = "google";
                    break;
                case GooglePlus:
                    providerParam = "google_plus";
                    break;
                case Docomo:
                    providerParam = "docomo";
                    break;
                case Garmin:
                    providerParam = "garmin";
                    break;
                case WeChat:
                    providerParam = "wechat";
                    break;
            }
            return new String[] { providerParam };
        }
    }

    private static final Integer[] defaultIds = { 1, 2, 3 };

    // Created on first use inside format() and read only while holding the WebService.class lock,
    // because SimpleDateFormat is not thread-safe.
    private static DateFormat dateFormat = null;
    private static DateFormat isoDateFormat = null;
    private static boolean DEBUG = true;
    // Works together with isValidLicense: getRequestHeaders adds X-App-Info only when this is true
    // and the license is invalid. The defaults (false, true) leave the header out.
    private static boolean crackedFlag = false;
    private static boolean isValidLicense = true;
    // Shared SHA-1 instance, created lazily by getDigest() and used only inside sha1() under the
    // class lock, since a MessageDigest keeps state between update and digest.
    private static MessageDigest digest = null;
    // Can be replaced on the first getRequestHeaders call by the package name, or by the manifest
    // APP_KEY, and then has the ".withSuffix" part removed. authToken() hashes whatever value it
    // holds at that moment.
    private static String appKey = "";
    private static String appSecret = "";
    // Sent as X-Device-Token when it is non-null; setUdid may set it to null, and then the header
    // is left out.
    private static String udid = "";
    private static String appVersion = "";
    // Device and app description, built once by the first getRequestHeaders call and reused for
    // every later header set.
    private static volatile AppDeviceInfo appInfo = null;
    // Application context set by init; getRequestHeaders needs it for package and device lookups,
    // so init must run before any request is built.
    private static Context context = null;

    // Base URL put in front of every ApiEndpoint path in buildRequest, getAppSettings and
    // uploadAvatar.
    private static String URL = "";

    // Held only through getAccessToken/setAccessToken; a logout that succeeds clears it.
    private static String accessToken = null;

    private static SyncCanceledCallback syncManager;

    private static final RequestQueue.CancelListener cancelListener = new RequestQueue.CancelListener() {
        @Override
        public void onCanceled() {
            if (syncManager != null) {
                syncManager.onSyncCanceled();
                syncManager = null;
            }
        }
    };

    private static AtomicBoolean syncInProgress = new AtomicBoolean(false);
    private static AtomicBoolean syncPending = new AtomicBoolean(false);
    private static AtomicBoolean syncCancelled = new AtomicBoolean(false);


    // Storing getApplicationContext() means a short-lived context (such as an Activity) passed in
    // is not retained by this static field. RequestQueue.init still receives the context as given.
    public static void init(Context context, String appKey, String appVersion, String url, String appSecret, String udid) {
        WebService.context = context.getApplicationContext();
        RequestQueue.init(context);

        WebService.appKey = appKey;
        WebService.appVersion = appVersion;
        WebService.appSecret = appSecret;
        WebService.udid = udid;

        URL = url;
    }

    // Only baseUrl, appSecret and deviceToken are passed on to initWebService; the other arguments
    // do not affect the service.
    public static void initFull(Context context, String baseUrl, String appSecret, String fileUrl, String authToken, String serviceVersion, String[] licData, String batchId, String deviceToken) {

        initWebService(context, baseUrl, appSecret, deviceToken);
    }

    /**
     * Initializes the WebService
     *
     * @param context
     * @param url the WebService url
     * @param authToken secret used to build the request auth token
     * @param deviceToken token sent as device token header
     */
    public static void initWebService(Context context, String url, String authToken, String deviceToken) {
        // Passes the current appKey and appVersion back into init so they keep their values. The
        // authToken argument becomes appSecret and deviceToken becomes udid.
        try {
            init(context, WebService.appKey, WebService.appVersion, url, authToken, deviceToken);
        } catch (IndexOutOfBoundsException e) {
            LogFacade.e("WebService", "WebService, initWs, indexoutOfBoundsEx", e);
        }
    }

    private static String getUrl() {
        return URL;
    }

    // Formats in UTC with a dotted year.month.day date and a 24-hour time; the same text goes into
    // X-Date and into the auth token hash. A null date gives null.
    public static String format(Date date) {

        if (date == null)
            return null;

        // The lock covers both the lazy creation and format(), so threads never share the
        // SimpleDateFormat at the same time.
        synchronized (WebService.class) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            return dateFormat.format(date);
        }
    }

    public static String getAccessToken() {
        return accessToken;
    }

    // An empty string is stored as null, so getAccessToken never returns "" and callers only need
    // a null check.
    public static void setAccessToken(String accessToken) {
        if (accessToken == null || accessToken.equals(""))
            WebService.accessToken = null;
        else
            WebService.accessToken = accessToken;
    }

    // Hashes appKey, appSecret and the formatted time joined by "--" markers. For example, with
    // appKey "k" and appSecret "s" the input is "--k--s--" + the X-Date text + "--".
    // getRequestHeaders passes the same Date to format() and here, so the token matches the X-Date
    // header.
    private static String authToken(Date now) {
        StringBuilder sb = new StringBuilder();
        sb.append("--");
        sb.append(appKey);
        sb.append("--");
        sb.append(appSecret);
        sb.append("--");
        sb.append(WebService.format(now));
        sb.append("--");

        String ret = WebService.sha1(sb.toString());

        return ret;
    }

    // Encodes as UTF-8, resets the shared digest, feeds the bytes and turns the result into text
    // with NetworkUtils.toHexString. If the encoding is unsupported it returns "", and that
    // becomes the X-Auth-Token value.
    private static String sha1(String inputString) {
        byte[] input;
        byte[] output;

        // Same lock as format(), so the reset-update-digest sequence on the shared MessageDigest
        // cannot interleave with another thread.
        synchronized (WebService.class) {
            try {
                input = inputString.getBytes("UTF8");

                getDigest().reset();
                getDigest().update(input);
                output = getDigest().digest();

                return NetworkUtils.toHexString(output);
            } catch (UnsupportedEncodingException e) {
                LogFacade.e("WebService", "WebService::authToken, unsupportedEncodingEx", e);

                return "";
            }
        }
    }

    // Delegates to getRequestHeaders, which builds a new table on each call, so callers may add
    // entries without affecting other requests.
    @Deprecated
    public static Hashtable<String, String> getHeaders() {
        return WebService.getRequestHeaders();
    }

    // Returns without enqueuing when either argument is null, so the callback is never called in
    // that case.
    public static void registerUser(final WebserviceHelper<RegisterUserRequest, RegisterUserResponse> helper, final ResultCallback2 callback) {

        if (helper == null || callback == null)
            return;

        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");

        // Only content-type is put in the header table here; the signed headers from
        // getRequestHeaders are not merged in by this method.
        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.AUTH_REGISTER, null, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode,
                    String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "registerUser::onSuccess");

                // helper.parseResponse may return null for an empty or unparsable body. That case
                // is turned into onError with status -9, so onSuccess always receives a non-null
                // response.
                RegisterUserResponse response = helper.parseResponse(responseContent);
                if (response == null) {
                    callback.onError(-9, new Exception("response is null or empty, or unmarshalling exception"), "response is null or empty, or unmarshalling exception");
                    return;
                }
                callback.onSuccess(httpStatusCode, response);
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error,
                    String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "registerUser::onError", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // Only callback is checked for null; the response passed to onSuccess is whatever
    // helper.parseResponse returns, null included.
    public static void loginUser(final WebserviceHelper<LoginUserRequest, LoginUserResponse> helper, final ResultCallback2 callback) {
        if (callback == null)
            return;

        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");

        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.AUTH_LOGIN, null, "POST", headers, new RequestCallback() {
            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "Login Failed!", error);
                callback.onError(httpStatusCode, error, responseContent);
            }

            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "Login Succeed!");
                LoginUserResponse response = helper.parseResponse(responseContent);
                callback.onSuccess(httpStatusCode, response);
            }
        }));

    }

    // Follows the same flow as loginUser but posts a LoginFacebookUserRequest to AUTH_LOGIN_FB.
    public static void loginFacebookUser(final WebserviceHelper<LoginFacebookUserRequest, LoginUserResponse> helper, final ResultCallback2 callback) {
        if (callback == null)
            return;

        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");

        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.AUTH_LOGIN_FB, null, "POST", headers, new RequestCallback() {
            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "Login Failed!", error);
                callback.onError(httpStatusCode, error, responseContent);
            }

            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "Login Succeed!");
                LoginUserResponse response = helper.parseResponse(responseContent);
                callback.onSuccess(httpStatusCode, response);
            }
        }));
    }

    // Password login wins when both helpers are given; when both are null nothing is sent and the
    // callback is never called.
    public static void login(WebserviceHelper<LoginUserRequest, LoginUserResponse> loginHelper, WebserviceHelper<LoginFacebookUserRequest, LoginUserResponse> fbHelper, final ResultCallback2 callback) {
        if (loginHelper != null) {
            loginUser(loginHelper, callback);
        } else if (fbHelper != null) {
            loginFacebookUser(fbHelper, callback);
        }
    }

    // Endpoint and path parameter come from the provider constant. For example, Facebook posts to
    // AUTH_LOGIN_V2 with the parameter "facebook". As in registerUser, a null parsed response
    // becomes onError with status -9.
    public static void loginV2(LoginProviderType loginProviderType, final WebserviceHelper<LoginV2Request, LoginV2Response> helper, final ResultCallback2 callback) {
        if (helper == null || callback == null)
            return;
        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");
        RequestQueue.enqueue(buildRequest(helper.getRequest(), loginProviderType.getAuthEndpoint(), loginProviderType.getProviderParams(), "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "loginV2::onSuccess");
                LoginV2Response response = helper.parseResponse(responseContent);
                if (response == null) {
                    callback.onError(-9, new Exception("response is null or empty, or unmarshalling exception"), "response is null or empty, or unmarshalling exception");
                    return;
                }
                callback.onSuccess(httpStatusCode, response);
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "loginV2::onError", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // POSTs the MeRequest body and forwards the parsed MeResponse without a null check, so
    // onSuccess may receive null.
    public static void getUsersMe(final WebserviceHelper<MeRequest, MeResponse> helper, final ResultCallback2 callback) {
        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");
        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.USER_ME, null, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "usersMe succeed");
                callback.onSuccess(httpStatusCode, helper.parseResponse(responseContent));
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "usersMe failed", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // The helper's response type is Void and the body is ignored, so onSuccess always receives
    // null as the result.
    public static void resetPassword(final WebserviceHelper<ResetPasswordRequest, Void> helper, final ResultCallback2 callback) {
        ApiEndpoint endpoint = ApiEndpoint.AUTH_RESET_PASSWORD;
        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");

        RequestQueue.enqueue(buildRequest(helper.getRequest(), endpoint, null, "POST", headers, new RequestCallback() {
            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "Reset Password Failed!", error);
                callback.onError(httpStatusCode, error, responseContent);
            }

            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "Reset Password Succeed!");
                callback.onSuccess(httpStatusCode, null);
            }
        }));
    }

    // The user's id from the request object becomes the path parameter of ApiEndpoint.USER. The
    // request object is also serialized as the JSON body.
    public static void uploadUserData(final WebserviceHelper<UserData, Void> helper, final ResultCallback2 callback) {
        if (helper == null || callback == null)
            return;

        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");
        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.USER, new String[] { String.valueOf(helper.getRequest().getId()) }, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "uploadUserData, userData upload successfull");
                callback.onSuccess(httpStatusCode, null);
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "uploadUserData, userData upload error", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // Builds RequestData directly rather than through buildRequest because this is a GET: the body
    // is null instead of the "" that buildRequest uses when there is no object.
    public static void getAppSettings(final WebserviceHelper<Void, AppSettings> helper, final ResultCallback2 callback) {
        if (helper == null)
            return;
        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");
        RequestQueue.enqueue(new RequestData(getUrl() + ApiEndpoint.buildUrl(ApiEndpoint.SETTINGS_APPS, null), "GET", headers, null, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "getAppSettings::onSuccess");
                // The first parse is used only for the null check; the value passed to onSuccess
                // comes from a second parseResponse call on the same content.
                AppSettings response = helper.parseResponse(responseContent);
                if (response == null) {
                    callback.onError(-9, new Exception("response is null or empty, or unmarshalling exception"), "response is null or empty, or unmarshalling exception");
                    return;
                }

                callback.onSuccess(httpStatusCode, helper.parseResponse(responseContent));
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "getAppSettings::onError", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // Sends an empty body and an empty header table; callback may be null, unlike most methods
    // here.
    public static void logout(final ResultCallback2 callback) {
        RequestQueue.enqueue(buildRequest(null, ApiEndpoint.AUTH_LOGOUT, null, "POST", new Hashtable<String, String>(), new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "logout: onsuccess: " + httpStatusCode + ", resp: " + responseContent);
                // The access token is cleared only on this branch, after the server answers with
                // success.
                WebService.setAccessToken(null);
                if (callback != null)
                    callback.onSuccess(httpStatusCode, responseContent);
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                // This branch also reports through onSuccess with the status and body, so the
                // caller sees the same path either way, while the stored access token stays set.
                LogFacade.e("WebService", "logout: onError: " + httpStatusCode + ", resp: " + responseContent, error);
                if (callback != null)
                    callback.onSuccess(httpStatusCode, responseContent);
            }
        }));
    }

    // Uploads the request's file as a multipart part named "avatar" with type image/jpeg to the
    // USER_AVATAR path for userId. The header and parameter tables stay empty.
    public static void uploadAvatar(long userId, final WebserviceHelper<UploadAvatarRequest, UploadAvatarResponse> helper, final ResultCallback2 callback) {
        final Hashtable<String, String> headers = new Hashtable<String, String>();
        if (helper == null)
            return;
        String url = getUrl() + ApiEndpoint.buildUrl(ApiEndpoint.USER_AVATAR, new String[] { String.valueOf(userId) });
        final Hashtable<String, String> params = new Hashtable<String, String>();
        RequestQueue.enqueue(new UploadRequest(url, "avatar", "image/jpeg", headers, params, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                callback.onSuccess(httpStatusCode, helper.parseResponse(responseContent));
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                callback.onError(httpStatusCode, error, responseContent);
            }
        }, Uri.fromFile(helper.getRequest().getFile())));
    }

    // HELPER METHOD(S)

    private static RequestData buildRequest(Object obj, ApiEndpoint endpoint, String[] params, String requestMethod, Hashtable<String, String> headers, RequestCallback callback) {
        String body = "";
        if (obj != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            Gson gson = gsonBuilder.create();
            // The instanceof test holds for any non-null Gson, so serialization goes through
            // GsonInstrumentation.toJson.
            body = gson instanceof Gson ? GsonInstrumentation.toJson(gson, obj) : gson.toJson(obj);
        }

        String url = getUrl() + ApiEndpoint.buildUrl(endpoint, params);
        return new RequestData(url, requestMethod, headers, body, callback);
    }

    // Returns null for null or empty input and for any exception during parsing, so callers use
    // null as the single failure signal.
    public static <T> T fromJson(String s, Class<T> c) {

        if (s == null || s.equals(""))
            return null;

        try {
            Gson gson = new Gson();
            return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, s, c) : gson.fromJson(s, c);
        } catch (Exception ex) {
            LogFacade.e("WebService", "registerUser::onSuccess::JsonSyntaxEx", ex);
            return null;
        }
    }

    // Checks only helper for null. A null parsed response becomes onError with status -9, as in
    // registerUser.
    public static void checkUserExists(final WebserviceHelper<CheckUserExistRequest, CheckUserExistResponse> helper, final ResultCallback2 callback) {
        if (helper == null)
            return;

        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");

        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.AUTH_CHECK_USER_EXIST, null, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "checkUserExists::onSuccess!");
                CheckUserExistResponse response = helper.parseResponse(responseContent);
                if (response == null) {
                    callback.onError(-9, new Exception("response is null or empty, or unmarshalling exception"), "response is null or empty, or unmarshalling exception");
                    return;
                }
                callback.onSuccess(httpStatusCode, response);
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "checkUserExists::onError!", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    public static void setCrackedFlag(boolean cracked) {
        WebService.crackedFlag = cracked;
    }

    public static void setIsValidLicense(boolean valid) {
        WebService.isValidLicense = valid;
    }

    // Needs at least three entries (name, MCC, MNC) and returns "" otherwise; empty codes are
    // skipped. For example, {"Net", "310", "260"} gives "Net;MCC=310;MNC=260" and {"Net", "", ""}
    // gives "Net".
    private static String buildCarrierString(String[] carrierInfo) {
        if (carrierInfo == null || carrierInfo.length < 3)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append(carrierInfo[0]);
        if (carrierInfo[1].length() > 0) {
            sb.append(";MCC=");
            sb.append(carrierInfo[1]);
        }
        if (carrierInfo[2].length() > 0) {
            sb.append(";MNC=");
            sb.append(carrierInfo[2]);
        }
        return sb.toString();
    }

    public static void setDebug(boolean on) {
        WebService.DEBUG = on;
    }

    // The caller chooses the endpoint; the parsed response goes to onSuccess without a null check.
    public static void postSocialMedia(ApiEndpoint apiEndpoint, final WebserviceHelper<CombinedSocialMediaRequest, CombinedSocialMediaPostResponse> helper, final ResultCallback2 callback) {
        if (helper == null || callback == null)
            return;

        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");

        RequestQueue.enqueue(buildRequest(helper.getRequest(), apiEndpoint, null, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                callback.onSuccess(httpStatusCode, helper.parseResponse(responseContent));
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // Creates the SHA-1 instance on first use. Callers reach it only from sha1() while holding the
    // class lock, so the lazy creation is not raced there.
    private static MessageDigest getDigest() {
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("SHA1");
            } catch (NoSuchAlgorithmException e) {
                LogFacade.e("WebService", "webservice::static, noSuchAlgorithmEx", e);
            }
        }
        return digest;
    }

    public static void setUdid(String udid) {
        WebService.udid = udid;
    }

    // The only endpoint method here that starts from the signed header set of getHeaders().
    // content-type is added to that fresh table before the request is built.
    public static void purchaseGold(final WebserviceHelper<PurchaseGoldRequest, PurchaseGoldResponseV2> helper, final ResultCallback2 callback) {
        if (helper == null || callback == null)
            return;
        final Hashtable<String, String> headers = getHeaders();
        headers.put("content-type", "application/json");
        RequestQueue.enqueue(buildRequest(helper.getRequest(), ApiEndpoint.PAYMENT_PURCHASES_V2, null, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                callback.onSuccess(httpStatusCode, helper.parseResponse(responseContent));
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // The email goes into the URL as a path parameter and the body is empty. onSuccess receives
    // the raw response string, not a parsed object.
    public static void triggerEmailConfirmation(String email, final ResultCallback2 callback) {
        final Hashtable<String, String> headers = new Hashtable<String, String>();
        headers.put("content-type", "application/json");
        RequestQueue.enqueue(buildRequest(null, ApiEndpoint.USER_EMAIL_CONFIRMATION, new String[] { email }, "POST", headers, new RequestCallback() {
            @Override
            public void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers) {
                LogFacade.debug("WebService", "triggerEmailConfirmationEmail succeed");
                callback.onSuccess(httpStatusCode, responseContent);
            }

            @Override
            public void onFailure(int httpStatusCode, final Exception error, String responseContent, Hashtable<String, String> headers) {
                LogFacade.e("WebService", "triggerEmailConfirmationEmail failed", error);
                callback.onError(httpStatusCode, error, responseContent);
            }
        }));
    }

    // Builds a new header table on each call. appInfo is resolved only once, on the first call,
    // using the context from init.
    public static Hashtable<String, String> getRequestHeaders() {

        // creating the full authtoken header

        // static appInfo
        if (appInfo == null) {
            try {
                PackageManager pm = context.getPackageManager();

                // appKey falls back to the package name when init left it empty; the manifest
                // value below can still override it.
                if (TextUtils.isEmpty(appKey)) {
                    appKey = context.getApplicationInfo().packageName;
                }

                if (TextUtils.isEmpty(appVersion)) {
                    try {
                        // The version is looked up with appKey as the package name, so it uses the
                        // package name or the key given to init, before any manifest override.
                        appVersion = pm.getPackageInfo(appKey, PackageManager.GET_META_DATA).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogFacade.e("WebService", "NameNotFoundException: " + e.getMessage());
                    }
                }

                if (appVersion.contains("@")) {
                    // Keeps only the text before the first "@". For example, "1.4.2@build" becomes
                    // "1.4.2".
                    appVersion = appVersion.substring(0, appVersion.indexOf("@"));
                }

                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai.metaData != null) {
                    // An APP_KEY meta-data entry in the manifest replaces the key from init or
                    // from the package name.
                    String appKeyFromManifest = ai.metaData.getString("APP_KEY");
                    if (appKeyFromManifest != null) {
                        appKey = appKeyFromManifest;
                    }
                }

                // strip the ".withSuffix" part from the app key
                if (appKey.contains(".withSuffix")) {
                    // Cuts the key at the first ".withSuffix". For example,
                    // "com.example.app.withSuffix" becomes "com.example.app".
                    appKey = appKey.substring(0, appKey.indexOf(".withSuffix"));
                }

                // Key and version are fixed here and cached in appInfo, so later changes to appKey
                // or appVersion no longer reach X-App-Key or X-App-Version. authToken still reads
                // the current appKey.
                appInfo = new AppDeviceInfo(appKey, appVersion, DeviceInfo.getManufacturer(), DeviceInfo.getDeviceModel(), DeviceInfo.getAndroidVersion(), DeviceInfo.getScreenResolution(context), DeviceInfo.getSimInfo(context));

            } catch (PackageManager.NameNotFoundException e) {
                LogFacade.e("WebService", "NameNotFoundException: " + e.getMessage());
            }
        }

        // common
        Date nowTime = new Date();
        // One Date is taken and used for both X-Date and X-Auth-Token, so the hashed time equals
        // the sent time down to the second.
        Hashtable<String, String> headers = new Hashtable<String, String>();

        headers.put("X-App-Key", appInfo.getAppName());
        headers.put("X-App-Version", appInfo.getAppVersion());
        headers.put("X-Date", format(nowTime));
        headers.put("X-Auth-Token", authToken(nowTime));
        headers.put("X-Device-Vendor", appInfo.getDeviceVendor());
        headers.put("X-Device-Name", appInfo.getDeviceName());
        headers.put("X-Device-Firmware", appInfo.getDeviceFirmware());
        headers.put("X-Carrier", buildCarrierString(appInfo.getCarrierInfo()));
        headers.put("X-Screen-Pixels", appInfo.getScreenPixels());
        // Language in lower case and country in upper case joined by "-". For example, an English
        // US default locale gives "en-US".
        headers.put("X-Locale", StringUtils2.toLowerCase(Locale.getDefault().getLanguage()) + "-" + StringUtils2.toUpperCase(Locale.getDefault().getCountry()));

        // Both flags come from the setters setCrackedFlag and setIsValidLicense; with the defaults
        // this header is never added.
        if (crackedFlag && !isValidLicense) {
            // report an unlicensed installation to the webservice
            headers.put("X-App-Info", "Cr4cked");
        }

        if (udid != null)
            headers.put("X-Device-Token", udid);

        return headers;
    }
}
