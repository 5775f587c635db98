/*
 * Wraps the Facebook SDK for one application: login with read or publish permissions, access-token
 * queries, native photo and link sharing, and Graph API reads of the current user and their
 * friends. The constructor initializes the SDK and creates one CallbackManager that every login
 * and share callback registers with. The host activity must therefore forward its results through
 * onActivityResult for any of those callbacks to fire. Successful logins are reported both to the
 * caller's listener and to the configured FacebookAppInterface, which also parses Graph JSON and
 * receives permission errors. Token-based methods read the SDK's current AccessToken each time
 * rather than keeping their own copy.
 */
package com.dradatro.android.common.facebook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.dradatro.android.interfaces.FacebookAppInterface;
import com.dradatro.android.interfaces.FacebookFriends;
import com.dradatro.android.interfaces.FacebookLoginListener;
import com.dradatro.android.interfaces.FacebookMeResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import app.ui.FacebookConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONArray;
import org.json.JSONException;

public class FacebookApp {
    private static final String FACEBOOK_GRAPH_API_VERSION = "v2.8";
    public static final String PERMISSION_PUBLISH_ACTIONS = "publish_actions";
    public static final String PERMISSION_USER_FRIENDS = "user_friends";
    /**
     * Requested by authorize; the last entry reuses PERMISSION_USER_FRIENDS, so permission checks
     * and the login request use the same string.
     */
    public static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email", "user_birthday", PERMISSION_USER_FRIENDS);
    public static final List<String> WRITE_PERMISSIONS = Arrays.asList(PERMISSION_PUBLISH_ACTIONS);
    /**
     * Local status codes; requestUserFriends reports STATUS_NOT_LOGGED_IN and
     * STATUS_INTERNAL_ERROR through the same errorCode argument that otherwise carries the Graph
     * API error code.
     */
    public static final int STATUS_ABORTED = 1000;
    public static final int STATUS_NOT_LOGGED_IN = 1001;
    public static final int STATUS_INTERNAL_ERROR = 1002;
    /**
     * Graph request paths; the version segment is written into the path string itself.
     */
    private static final String PATH_MY_FRIENDS = "v2.8/me/friends";
    private static final String PATH_ME = "v2.8/me";
    private static final String TAG = "FacebookHelper";
    /**
     * Created once in the constructor and shared by every login and share callback; results reach
     * them only when onActivityResult forwards the activity result here.
     */
    private final CallbackManager callbackManager;
    private final FacebookAppInterface facebookAppInterface;

    /**
     * A user cancelling the share dialog arrives as onError with a plain Exception whose message
     * is "Sharing aborted", not as a separate cancel call.
     */
    public interface SharingCallback {
        void onSuccess(ShareResult shareResult);

        void onError(Exception exc);
    }

    public interface MyFriendsResponseListener {
        void onSuccess(FacebookFriends facebookFriends);

        void onError(int errorCode);
    }

    /**
     * onError receives -1 for failures detected locally (no token, an unparsable response or a
     * thrown exception) and the Graph error code otherwise.
     */
    public interface MeResponseListener {

        void onError(int requestCode);

        void onSuccess(FacebookMeResponse meResponse);
    }

    public interface AppRequestListener {
        void onSuccess();
        void onError(Exception ex);
    }

    /**
     * errorMsg is null for the local STATUS_ codes and carries the Graph message for server
     * errors.
     */
    public interface UserFriendsListener {
        void onSuccess(List<String> friends);
        void onError(int requestResult, String errorMsg);
    }

    /**
     * Configures and initializes the SDK before anything else uses it, then creates the shared
     * callbackManager. An empty or null redirect URI falls back to the app id, and that value is
     * what gets passed to AppEventsLogger.activateApp.
     */
    public FacebookApp(Application application, FacebookConfiguration configuration) {
        this.facebookAppInterface = configuration.getFacebookAppInterface();
        FacebookSdk.setApplicationId(configuration.getAppId());
        FacebookSdk.sdkInitialize(application);
        String redirectUri = configuration.getRedirectUri();
        if (TextUtils.isEmpty(redirectUri)) {
            redirectUri = configuration.getAppId();
        }
        // App events are not activated when running under Robolectric
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            AppEventsLogger.activateApp(application, redirectUri);
        }
        this.callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Returns null rather than throwing when the package is missing or the lookup fails for any
     * reason; isAppInstalled relies on that null.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * Starts a read-permission login and reports the outcome asynchronously through listener once
     * the activity result is forwarded to onActivityResult. Logging out first clears the current
     * token, so hasValidSession is false until the new login succeeds.
     */
    public void authorize(Activity activity, final FacebookLoginListener listener) {
        logout();
        final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                // The configured interface hears about the new token before the caller's listener
                // does.
                FacebookApp.this.onLoginSuccess(token);
                listener.onLoginSucceeded(token.getToken(), token.getExpires().getTime());
            }

            @Override
            public void onCancel() {
                // true marks a user cancel; errors pass false together with the exception.
                listener.onLoginFailed(true, null);
            }

            @Override
            public void onError(FacebookException exception) {
                FacebookApp.this.facebookAppInterface.reportFacebookAppRequestPermissionExceiption(exception);
                listener.onLoginFailed(false, exception);
            }
        };
        LoginManager.getInstance().registerCallback(this.callbackManager, callback);
        LoginManager.getInstance().logInWithReadPermissions(activity, READ_PERMISSIONS);
        // Runs right after the login dialog is launched, not after it succeeds, so it happens even
        // if the user later cancels.
        this.facebookAppInterface.enableAutoSharing();
    }

    /**
     * Null when no current token exists; an expired token's string is still returned.
     */
    public String getToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            return accessToken.getToken();
        }
        return null;
    }

    /**
     * Milliseconds since the epoch from Date.getTime, or -1 when there is no current token; an
     * expired token still returns its past expiry.
     */
    public long getTokenExpiration() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            return accessToken.getExpires().getTime();
        }
        return -1;
    }

    public String getUserId() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            return accessToken.getUserId();
        }
        return null;
    }

    /**
     * False without a valid session, so an expired token reports no permissions even if it was
     * granted them.
     */
    public boolean hasPermission(String permission) {
        if (!hasValidSession()) {
            return false;
        }
        Set<String> currentPermissions = AccessToken.getCurrentAccessToken().getPermissions();
        return currentPermissions.contains(permission);
    }

    /**
     * Needs every listed permission; an empty list yields true once the session is valid.
     */
    public boolean hasPermissions(List<String> permissions) {
        if (!hasValidSession()) {
            return false;
        }
        Set<String> currentPermissions = AccessToken.getCurrentAccessToken().getPermissions();
        return isSubsetOf(permissions, currentPermissions);
    }

    public boolean hasValidSession() {
        // A token that exists but has expired counts as no session.
        boolean isValid = AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
        return isValid;
    }

    @Deprecated
    public boolean hasValidSession(Context context) {
        return hasValidSession();
    }

    @Deprecated
    public void onPause(Activity activity) {
    }

    @Deprecated
    public void onResume(Activity activity) {
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Must be called from the host activity's onActivityResult; login and share callbacks
     * registered on callbackManager never fire otherwise.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shares a single bitmap through the native share dialog; success, cancel or error comes back
     * through sharingCallback after the activity result is forwarded.
     */
    public void openNativePictureSharing(Activity activity, Bitmap bitmap, final SharingCallback sharingCallback) {
        final ShareDialog shareDialog = new ShareDialog(activity);
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        shareDialog.registerCallback(this.callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                sharingCallback.onSuccess(new ShareResult(result.getPostId()));
            }

            @Override
            public void onCancel() {
                sharingCallback.onError(new Exception("Sharing aborted"));
            }

            @Override
            public void onError(FacebookException exception) {
                sharingCallback.onError(exception);
            }
        });
        shareDialog.show(content);
    }

    /**
     * When the native dialog cannot show link content, nothing is shown and sharingCallback is
     * never called. Otherwise the link opens in the dialog's default mode, with at most one
     * fallback to web mode.
     */
    public void openNativeUrlSharing(Activity activity, String url, final SharingCallback sharingCallback) {
        final ShareDialog shareDialog = new ShareDialog(activity);
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Per-call flag that limits the web-mode retry to one attempt, so a second failure
            // reaches the caller.
            final AtomicBoolean tryWorkaroundOnError = new AtomicBoolean(true);
            final ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
            shareDialog.registerCallback(this.callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    sharingCallback.onSuccess(new ShareResult(result.getPostId()));
                }

                @Override
                public void onCancel() {
                    sharingCallback.onError(new Exception("Sharing aborted"));
                }

                @Override
                public void onError(FacebookException exception) {
                    // A "null" error from the native dialog is retried once in web mode
                    if (exception == null || exception.getMessage() == null || (!exception.getMessage().equals("null") && !exception.getMessage().equalsIgnoreCase("Invalid long: \"null\"")) || !tryWorkaroundOnError.get()) {
                        sharingCallback.onError(exception);
                        return;
                    }
                    // Cleared before showing again so the retry's own error cannot trigger another
                    // retry.
                    tryWorkaroundOnError.set(false);
                    // The same callback stays registered, so the web dialog's outcome returns to
                    // this handler.
                    shareDialog.show(linkContent, ShareDialog.Mode.WEB);
                }
            });
            shareDialog.show(linkContent);
        }
    }

    @Deprecated
    public void publishAppInstall(Activity activity) {
        // Delegates to onResume, whose body is empty, so the call has no effect.
        onResume(activity);
    }

    public void requestExtendedPermission(Activity activity, String permission, FacebookLoginListener listener) {
        requestExtendedPermission(activity, permission, false, listener);
    }

    /**
     * Asks for a single permission: limitedLogin true requests it as a read permission, false as a
     * publish permission such as PERMISSION_PUBLISH_ACTIONS. Unlike authorize, it does not log out
     * first and does not call enableAutoSharing. Success and failure reach listener and the
     * interface the same way.
     */
    public void requestExtendedPermission(Activity activity, String permission, boolean limitedLogin, final FacebookLoginListener listener) {
        final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                FacebookApp.this.onLoginSuccess(token);
                listener.onLoginSucceeded(token.getToken(), token.getExpires().getTime());
            }

            @Override
            public void onCancel() {
                listener.onLoginFailed(true, null);
            }

            @Override
            public void onError(FacebookException exception) {
                FacebookApp.this.facebookAppInterface.reportFacebookAppRequestPermissionExceiption(exception);
                listener.onLoginFailed(false, exception);
            }
        };
        LoginManager.getInstance().registerCallback(this.callbackManager, callback);
        if (limitedLogin) {
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(new String[]{permission}));
        } else {
            LoginManager.getInstance().logInWithPublishPermissions(activity, Arrays.asList(new String[]{permission}));
        }
    }

    /**
     * Fetches a fixed field list for the current user asynchronously. It checks only that a token
     * exists, not whether it has expired as requestUserFriends does.
     */
    public void requestMe(final MeResponseListener listener) {
        Log.d(TAG, "FacebookHelper::meRequest");
        if (listener == null) {
            Log.d(TAG, "FacebookHelper::meRequest listener null");
            // A null listener ends the call silently, with no request sent.
            return;
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            Log.d(TAG, "FacebookHelper::meRequest not logged in");
            listener.onError(-1);
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,about,birthday,email,first_name,gender,last_name");
        new GraphRequest(accessToken, PATH_ME, parameters, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() == null) {
                    try {
                        String jsonResponse = response.getRawResponse();
                        // Parsing is delegated to facebookAppInterface.toJson; a null result or
                        // any exception it throws is reported as -1.
                        FacebookMeResponse result = FacebookApp.this.facebookAppInterface.toJson(jsonResponse, FacebookMeResponse.class);
                        if (result == null) {
                            Log.w(FacebookApp.TAG, "GraphUserCallback could not parse Facebook response");
                            listener.onError(-1);
                            return;
                        }
                        Log.d(FacebookApp.TAG, "GraphUserCallback success parsed MeResponse");
                        listener.onSuccess(result);
                        return;
                    } catch (Exception e) {
                        Log.w(FacebookApp.TAG, "GraphUserCallback exception: " + e.getMessage());
                        listener.onError(-1);
                        return;
                    }
                }
                Log.w(FacebookApp.TAG, "GraphUserCallback facebook error: " + response.getError().getErrorMessage());
                // Server-side failures pass the Graph error code through unchanged.
                listener.onError(response.getError().getErrorCode());
            }
        }).executeAsync();
    }

    /**
     * Requests the current user's friend ids with the given limit and returns them asynchronously.
     * Only the single response page is read; no further pages are requested.
     */
    public void requestUserFriends(final UserFriendsListener listener, final int limit) {
        if (!hasValidSession()) {
            listener.onError(STATUS_NOT_LOGGED_IN, null);
            return;
        }
        final AccessToken token = AccessToken.getCurrentAccessToken();
        GraphRequest.Callback callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() == null) {
                    try {
                        JSONArray jArr = new JSONArray();
                        // Accepts either a top-level array or an object whose "data" field is the
                        // array. With neither a JSON array nor a JSON object, the list stays empty
                        // and onSuccess still fires. An object lacking a "data" array makes
                        // org.json's getJSONArray throw, which ends in STATUS_INTERNAL_ERROR.
                        if (response.getJSONArray() != null) {
                            jArr = response.getJSONArray();
                        } else if (response.getJSONObject() != null && response.getJSONObject().getJSONArray("data") != null) {
                            jArr = response.getJSONObject().getJSONArray("data");
                        }

                        List<String> fbIds = new ArrayList<String>(jArr.length());
                        String currFbId;
                        for (int i = 0; i < jArr.length() ; i++) {
                            // getString throws when an entry has no "id", failing the whole
                            // response with STATUS_INTERNAL_ERROR. Empty ids are dropped instead,
                            // so [{"id":"1"},{"id":""}] yields ["1"].
                            currFbId = jArr.getJSONObject(i).getString("id");
                            if (!TextUtils.isEmpty(currFbId)) {
                                fbIds.add(currFbId);
                            }
                        }
                        listener.onSuccess(fbIds);
                    } catch (JSONException e) {
                        Log.w(TAG, "requestUserFriends parse error", e);
                        listener.onError(STATUS_INTERNAL_ERROR, null);
                    }
                } else {
                    int errorCode = response.getError().getErrorCode();
                    String errorMsg = response.getError().getErrorMessage();
                    Log.w(TAG, "requestUserFriends error: " + errorCode + ", " + errorMsg);
                    listener.onError(errorCode, errorMsg);
                }
            }
        };
        Bundle parameters = new Bundle();
        parameters.putInt("limit", limit);
        new GraphRequest(token, PATH_MY_FRIENDS, parameters, HttpMethod.GET, callback).executeAsync();
    }

    /**
     * Returns true for an empty subset; duplicates in subset are checked again but do not change
     * the outcome.
     */
    private boolean isSubsetOf(List<String> subset, Set<String> superSet) {
        for (String expectedPermission : subset) {
            if (!superSet.contains(expectedPermission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards the token and its expiry in epoch milliseconds to the interface; both login flows
     * call this before notifying their own listener.
     */
    private void onLoginSuccess(AccessToken token) {
        facebookAppInterface.onLoginSuceeded(token.getToken(), token.getExpires().getTime());
    }

    /**
     * Immutable holder for the post id returned by a successful share.
     */
    public static class ShareResult {
        public final String id;

        public ShareResult(String id) {
            this.id = id;
        }
    }
}
