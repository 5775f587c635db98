/*
 * Keeps the signed-in user's profile in step between UserPreferences and the server. fetchUserData
 * and refreshUserData queue the caller's callback in a shared static queue and send at most one
 * users-me request per 10 seconds. A response whose user id matches the stored one is written into
 * preferences, device accounts, sport devices and abilities, and its outcome is recorded for
 * reuse; notifyCallbacks later drains the queue. Uploads are RxJava observables whose emitter gets
 * the HTTP status or an UploadUserException. Logout clears the token, preferences, abilities and
 * WebView cookies, and all refresh state is static, so every instance shares it.
 */
package com.dradatro.android.user;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import at.dradatro.server.comm.resources.data.user.MeRequest;
import at.dradatro.server.comm.resources.data.user.MeResponse;
import at.dradatro.server.comm.resources.data.user.UploadAvatarRequest;
import at.dradatro.server.comm.resources.data.user.UploadAvatarResponse;
import at.dradatro.server.comm.resources.data.user.UserData;
import at.dradatro.server.comm.resources.data.user.UserSettings;
import at.dradatro.server.comm.resources.data.user.v2.UserSportDevice;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.TimeZone;

import app.ui.AbilityStore;
import app.ui.DeviceAccountHandler;
import io.reactivex.Emitter;
import app.ui.FacebookAppProvider;
import app.ui.HttpTransport2;
import app.ui.LogFacade;
import app.ui.ResultCallback2;
import app.ui.SetFlagRunnable;
import app.ui.SportDeviceStore;
import app.ui.UserDataRequest;
import app.ui.UserPreferences;
import app.ui.UserSyncListener;
import app.ui.WebService;
import io.reactivex.Observable;

public class UserHelper {
    /**
     * Outcome of the latest users-me request. Null means no result is available yet, either
     * because none has finished or because a forced fetch reset it.
     */
    private static volatile Boolean lastRefreshResult;
    /**
     * FIFO queue of callbacks waiting for a refresh outcome, shared by all instances;
     * drainCallbackQueue empties it.
     */
    private static volatile Queue<UserDataCallback> pendingCallbacks = new LinkedList<>();
    /**
     * Start time of the last users-me request. Zero makes the 10-second throttle window always
     * look expired.
     */
    private static volatile long lastRefreshTimeMillis = 0;
    private static volatile String environment = "production";

    public interface AvatarUploadCallback {
        /**
         * Receives true when the server accepted the upload and false on an error response.
         */
        void onAvatarUploaded(boolean z);
    }

    public interface UserDataCallback {
        void onUserDataRefreshed(boolean z);
    }

    public static class UploadUserException extends Exception {
        private final int status;

        /**
         * The status is the HTTP code from the failed call, the message is the response body, and
         * the cause is the transport exception.
         */
        public UploadUserException(int i, String str, Throwable th) {
            super(str, th);
            this.status = i;
        }

        public int getStatus() {
            return this.status;
        }
    }

    public static Observable<Integer> createUploadUserDataObservable(UserData data) {
        // Observable.create runs the UserDataRequest separately for each subscriber, so every
        // subscription starts its work anew.
        return Observable.create(new UserDataRequest(data));
    }

    public Long getLoggedInUserId() {
        // Always null here, so createMeRequest sends a MeRequest whose routesUpdatedAt is null.
        return null;
    }

    private void onMeRequestError(Context ctx, int code, Exception e, String errMsg) {
        // Only 401, 402 and 403 mark the device account as needing a new login; any other error
        // code changes no login state.
        if (code == 402 || code == 401 || code == 403) {
            DeviceAccountHandler.getInstance(ctx).setLoginPending(true);
            UserPreferences.getInstance().emitLoginStateThree();
        }
    }

    private static void uploadUserDataToServer(final UserPreferences userPrefs, final Emitter emitter) throws Exception {
        WebService.uploadUserData(createUserDataRequestFromSession(userPrefs), new ResultCallback2() {
            @Override
            public void onSuccess(int statusCode, Object result) {
                // The dirty flags are cleared only after the server accepts the data, so a failed
                // upload leaves them set for syncDirtyUserData to retry.
                userPrefs.clearDirtyFlags();
                LogFacade.debug("UserHelper", "uploadUserData: onSuccess");
                emitter.onNext(Integer.valueOf(statusCode));
                emitter.onComplete();
            }

            @Override
            public void onError(int statusCode, Exception e, String responseBody) {
                LogFacade.debug("UserHelper", "uploadUserData: onError");
                // The emitter ends with an error, so subscribers see onError and never a status
                // value.
                emitter.onError(new UploadUserException(statusCode, responseBody, e));
            }
        });
    }

    private static HttpTransport2<UserData, Void> createUserDataUploadRequest(final UserData data) {
        return new HttpTransport2<UserData, Void>() {
            @Override
            public UserData createRequest(Object... params) {
                // Returns the exact object passed in, unchanged. send ignores the body, so the
                // server's reply is never parsed.
                return data;
            }

            @Override
            public Void send(String httpMethod) {
                return null;
            }
        };
    }

    public static void uploadUserDataUnchecked(UserPreferences userPreferences, Emitter emitter) {
        try {
            uploadUserDataToServer(userPreferences, emitter);
        } catch (Throwable t) {
            // rethrow never returns; the throw in front of it only satisfies Java's reachability
            // rules, and checked exceptions pass out undeclared.
            throw rethrow(t);
        }
    }

    private static HttpTransport2<MeRequest, MeResponse> createMeRequest(final Long routesUpdatedAt) {
        return new HttpTransport2<MeRequest, MeResponse>() {
            @Override
            public MeRequest createRequest(Object... params) {
                MeRequest meRequest = new MeRequest();
                meRequest.setRoutesUpdatedAt(routesUpdatedAt);
                return meRequest;
            }

            @Override
            public MeResponse send(String httpMethod) {
                return WebService.fromJson(httpMethod, MeResponse.class);
            }
        };
    }

    private synchronized void fetchUserFromServer(final Context context, UserDataCallback callback) {
        if (callback != null) {
            // The callback is queued before the throttle check, so it waits for the in-flight
            // request or for the cached outcome.
            pendingCallbacks.add(callback);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Requests within 10 seconds of the last one reuse its result instead of calling the server again
        if (lastRefreshTimeMillis + 10000L > currentTimeMillis) {
            // Inside the window with no recorded result, a request is still in flight, so the
            // callback just stays queued.
            if (lastRefreshResult != null) {
                startUserRefresh(lastRefreshResult);
            }
        } else {
            // The timestamp is set before the request is sent, so calls arriving while it runs
            // fall inside the window and send nothing.
            lastRefreshTimeMillis = currentTimeMillis;
            WebService.getUsersMe(createMeRequest(getLoggedInUserId()), new ResultCallback2() {
                @Override
                public void onError(int statusCode, Exception e, String responseBody) {
                    UserHelper.this.onMeRequestError(context, statusCode, e, responseBody);
                    UserHelper.startUserRefresh(false);
                }

                @Override
                public void onSuccess(int statusCode, Object result) {
                    // A success whose body is not a MeResponse is reported as a failed refresh.
                    if (result instanceof MeResponse) {
                        UserHelper.this.handleMeResponse(context, (MeResponse) result);
                        UserHelper.startUserRefresh(true);
                    } else {
                        UserHelper.startUserRefresh(false);
                    }
                }
            });
        }
    }

    protected void handleMeResponse(Context ctx, MeResponse meResponse) {
        LogFacade.debug("UserHelper", "onUsersMeSuccess");
        UserPreferences userPrefs = UserPreferences.getInstance();
        UserData userData = meResponse.getUserInfo().getUserData();
        Long loggedInUserId = userPrefs.userId.get();
        // The response id goes through intValue and back to Long, so stored 42L matches response
        // id 42. A null stored id, -1, or any other id makes the method return before anything is
        // stored.
        if (loggedInUserId == null || loggedInUserId.longValue() == -1 || !loggedInUserId.equals(Long.valueOf(userData.getId().intValue()))) {
            LogFacade.error("UserHelper", "onUsersMeSuccess loggedInUserId does not match to the one from response!" + loggedInUserId + " != " + userData.getId());
            return;
        }
        updateUserData(ctx, userData);
        userPrefs.uidt.set(userData.getUidt());
        // The stored copy now equals the server's, so local edits pending before this response are
        // no longer marked dirty.
        userPrefs.clearDirtyFlags();
        DeviceAccountHandler.getInstance(ctx).updateUserData(userData);
        UserSettings userSettings = meResponse.getUserInfo().getUserSettings();
        if (userSettings != null) {
            // A null setting counts as false, so a missing flag turns the connection off locally.
            userPrefs.myFitnessPalConnected.set(Boolean.valueOf(userSettings.getMyFitnessPalConnected() != null && userSettings.getMyFitnessPalConnected().booleanValue()));
            userPrefs.isGarminConnected.set(Boolean.valueOf(userSettings.getGarminConnected() != null && userSettings.getGarminConnected().booleanValue()));
        }
        AbilityStore.getInstance().updateAbilities(meResponse);
        userPrefs.updateMeResponse(meResponse);
    }

    public void updateUserData(Context ctx, UserData userData) {
        UserPreferences userPrefs = UserPreferences.getInstance();
        userPrefs.setUserData(userData);
        List<UserSportDevice> sportDevices = userData.getSportDevices();
        // Requires userId to be set, because longValue on a null id throws.
        SportDeviceStore.getInstance(ctx).syncDevices(sportDevices, userPrefs.userId.get().longValue());
    }

    /**
     * Locks on the class, unlike the instance-synchronized fetch methods. It records the outcome
     * for the 10-second reuse path, then hands it to a new thread.
     */
    private static synchronized void startUserRefresh(boolean success) {
        lastRefreshResult = Boolean.valueOf(success);
        new Thread(new SetFlagRunnable(success)).start();
    }

    private static void drainCallbackQueue(boolean success) {
        // Polls until the queue is empty. Each callback runs once, in the order it was added,
        // including any that are queued during the drain.
        while (true) {
            UserDataCallback callback = pendingCallbacks.poll();
            if (callback != null) {
                callback.onUserDataRefreshed(success);
            } else {
                return;
            }
        }
    }

    public void fetchUserData(Context context, boolean forceRefresh, UserDataCallback callback) {
        synchronized (this) {
            UserPreferences userPrefs = UserPreferences.getInstance();
            if (forceRefresh) {
                // Zeroing the timestamp forces fetchUserFromServer past the throttle. Clearing the
                // result keeps a stale outcome from being replayed.
                lastRefreshTimeMillis = 0L;
                lastRefreshResult = null;
            }
            if (userPrefs.isLoggedInUser()) {
                LogFacade.debug("UserHelper", "fetch user data from server called!");
                // When the token is empty or the context is null, the callback is never queued, so
                // it gets no answer from this call.
                if (!TextUtils.isEmpty(WebService.getAccessToken()) && context != null) {
                    // The request callback captures this application context, not the caller's.
                    fetchUserFromServer(context.getApplicationContext(), callback);
                } else {
                    LogFacade.error("UserHelper", "UserHelper > Webservice access token is null or empty!!!");
                }
            } else {
                LogFacade.wtf("UserHelper", "UserHelper > User is not logged in!!");
            }
        }
    }

    public synchronized void refreshUserData(Context ctx, UserDataCallback callback) {
        // Not forced, so within 10 seconds of the last request it gets the recorded outcome or
        // waits for the pending one.
        fetchUserData(ctx, false, callback);
    }

    public void triggerEmailConfirmation(ResultCallback2 callback) {
        UserPreferences userPrefs = UserPreferences.getInstance();
        // When no user is logged in, nothing is sent and the callback is never invoked.
        if (userPrefs.isLoggedInUser()) {
            String userId = userPrefs.userId.get().toString();
            WebService.triggerEmailConfirmation(userId, callback);
        }
    }

    public boolean logout2(Context context, boolean removeAccounts) {
        UserPreferences userPrefs = UserPreferences.getInstance();
        if (!userPrefs.isLoggedInUser()) {
            return false;
        }
        // Facebook logout only runs when a valid session exists. Otherwise the local state is
        // cleared anyway.
        if (userPrefs.hasValidSession2(context)) {
            FacebookAppProvider.getFacebookApp(context).logout();
        }
        if (removeAccounts) {
            DeviceAccountHandler.getInstance(context).removeAllAccounts();
            DeviceAccountHandler.getInstance(context).setLastLogoutTime(System.currentTimeMillis());
        }
        // The access token is cleared before the server logout call and before preferences are
        // reset.
        WebService.setAccessToken(null);
        WebService.logout(null);
        userPrefs.resetAll();
        AbilityStore.getInstance().clear();
        // Cookie removal runs on its own thread, so logout returns without waiting for it.
        new Thread(new CookieClearTask(context)).start();
        // The login-state event fires only after all local state has been cleared.
        userPrefs.emitLoginStateTwo();
        return true;
    }

    public boolean logoutAndClearData(Context ctx) {
        return logout2(ctx, true);
    }

    public static void uploadAndPersistUserDataUnchecked(UserData userData, Emitter emitter) {
        try {
            uploadAndPersistUserData(userData, emitter);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Uploads the stored user data now, dirty or not; emits the server's status.
     */
    public static Observable<Integer> uploadUserData() {
        return Observable.create(new UserSyncListener(UserPreferences.getInstance()));
    }

    public static Observable<Integer> syncDirtyUserData() {
        UserPreferences userPreferences = UserPreferences.getInstance();
        // If nothing is dirty, the returned observable completes at once without emitting a
        // status.
        return userPreferences.isDirty() ? Observable.create(new UserSyncListener(userPreferences)) : Observable.empty();
    }

    public static void notifyCallbacks(boolean refreshSuccess) {
        drainCallbackQueue(refreshSuccess);
    }

    public static HttpTransport2<UserData, Void> createUserDataRequestFromSession(final UserPreferences userPrefs) {
        return new HttpTransport2<UserData, Void>() {
            @Override
            public Void send(String json) {
                return null;
            }

            @Override
            public UserData createRequest(Object... params) {
                // The user data is built when the request is created, not when this transport is
                // made, so it reflects preferences at send time.
                return UserHelper.buildUserData(userPrefs);
            }
        };
    }

    public static UserData buildUserData(UserPreferences userPreferences) {
        UserData userData = new UserData();
        userData.setId(userPreferences.userId.get().intValue());
        // Adds the default zone's offset at that instant. For example, a birthdate at local
        // midnight in UTC+1 is 23:00 UTC the day before, and adding 3,600,000 ms gives midnight
        // UTC on the same calendar date.
        userData.setBirthday(userPreferences.birthdate.get().getTimeInMillis() + TimeZone.getDefault().getOffset(userPreferences.birthdate.get().getTimeInMillis()));
        userData.setCountryCode(userPreferences.countryCode.get());
        // The locale comes from the device default, not from the stored preferences.
        userData.setLocale(Locale.getDefault().toString());
        userData.setFirstName(userPreferences.firstName.get());
        userData.setLastName(userPreferences.lastName.get());
        userData.setAvatarUrl(userPreferences.avatarUrl.get());
        userData.setEmail(userPreferences.email.get());
        userData.setGender(userPreferences.gender.get());
        userData.setMembershipStatus(userPreferences.membershipStatus.get());
        // 0 means metric and 1 means imperial.
        userData.setUnit(userPreferences.isMetric() ? (byte) 0 : (byte) 1);
        userData.setTemperatureUnit(userPreferences.getTemperatureUnit());
        userData.setWeightUnit(userPreferences.getWeightUnit());
        // Height, weight and activity level are sent only when the user set them; default values
        // leave those fields as UserData's own defaults.
        if (!userPreferences.isDefaultHeight.get().booleanValue()) {
            userData.setHeight(userPreferences.height.get());
            userData.setIsDefaultHeight(false);
        }
        if (!userPreferences.isDefaultWeight.get().booleanValue()) {
            userData.setWeight(userPreferences.weight.get());
            userData.setIsDefaultWeight(false);
        }
        if (!userPreferences.isDefaultActivityLevel.get().booleanValue()) {
            userData.setActivityLevel(userPreferences.activityLevel.get());
            userData.setIsDefaultActivityLevel(false);
        }
        // A body fat value of zero or less is treated as unset and is not sent. bodyFatPercentage
        // must be non-null, like the other flags read here.
        if (userPreferences.bodyFatPercentage.get().floatValue() > 0.0f) {
            userData.setFatRatio(userPreferences.bodyFatPercentage.get());
        }
        userData.setAgbAccepted(userPreferences.agbAccepted.get());
        return userData;
    }

    /**
     * An inner, non-static class, so each task also holds a reference to its UserHelper.
     */
    class CookieClearTask implements Runnable {
        private final Context context;

        public CookieClearTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            CookieManager cookieManager = CookieManager.getInstance();
            // API 21 and later flushes and removes cookies directly; the null argument means no
            // completion callback.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
                cookieManager.removeAllCookies(null);
                return;
            }
            // CookieSyncManager.getInstance fails unless createInstance has run first, so the
            // order here matters.
            CookieSyncManager.createInstance(this.context);
            CookieSyncManager.getInstance().sync();
            cookieManager.removeAllCookie();
        }
    }

    private static void uploadAndPersistUserData(final UserData userData, final Emitter emitter) throws Exception {
        WebService.uploadUserData(createUserDataUploadRequest(userData), new ResultCallback2() {
            @Override
            public void onSuccess(int statusCode, Object result) {
                LogFacade.debug("UserHelper", "uploadAndPersistUserData: onSuccess");
                UserPreferences userPrefs = UserPreferences.getInstance();
                // Unlike uploadUserDataToServer, this stores the uploaded object as the local user
                // data and does not clear dirty flags.
                userPrefs.setUserData(userData);
                userPrefs.emitLoginStateOne();
                emitter.onNext(Integer.valueOf(statusCode));
                emitter.onComplete();
            }

            @Override
            public void onError(int statusCode, Exception e, String responseBody) {
                LogFacade.debug("UserHelper", "uploadAndPersistUserData: onError");
                emitter.onError(new UploadUserException(statusCode, responseBody, e));
            }
        });
    }

    public static void uploadAvatar(final Context context, File file, final AvatarUploadCallback callback) {
        final UserPreferences userPrefs = UserPreferences.getInstance();
        // Requires a stored userId, because longValue on a null id throws.
        WebService.uploadAvatar(userPrefs.userId.get().longValue(), createAvatarUploadRequest(file), new ResultCallback2() {
            @Override
            public void onSuccess(int statusCode, Object result) {
                LogFacade.debug("UserHelper", "uploadAvatarPhoto: onSuccess");
                // The avatar URL is stored only when the response carries one; either way the
                // callback reports success.
                if (result != null && (result instanceof UploadAvatarResponse)) {
                    UploadAvatarResponse uploadAvatarResponse = (UploadAvatarResponse) result;
                    if (uploadAvatarResponse.getAvatarUrl() != null) {
                        userPrefs.avatarUrl.set(uploadAvatarResponse.getAvatarUrl());
                        DeviceAccountHandler.getInstance(context).updateAccountData("avatar_url", uploadAvatarResponse.getAvatarUrl());
                    }
                }
                if (callback != null) {
                    callback.onAvatarUploaded(true);
                }
            }

            @Override
            public void onError(int statusCode, Exception e, String responseBody) {
                LogFacade.debug("UserHelper", "uploadAvatarPhoto: onError");
                if (callback != null) {
                    callback.onAvatarUploaded(false);
                }
            }
        });
    }

    public static String getEnvironment() {
        return environment;
    }

    public static void setEnvironment(String server) {
        // The value is stored as given, with no check, and replaces the default "production".
        environment = server;
    }

    public static HttpTransport2<UploadAvatarRequest, UploadAvatarResponse> createAvatarUploadRequest(final File file) {
        return new HttpTransport2<UploadAvatarRequest, UploadAvatarResponse>() {
            @Override
            public UploadAvatarResponse send(String json) {
                // Parses the server's JSON reply into the response that uploadAvatar reads the new
                // avatar URL from.
                return WebService.fromJson(json, UploadAvatarResponse.class);
            }

            @Override
            public UploadAvatarRequest createRequest(Object... params) {
                UploadAvatarRequest uploadAvatarRequest = new UploadAvatarRequest();
                uploadAvatarRequest.setFile(file);
                return uploadAvatarRequest;
            }
        };
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked. When T is inferred as RuntimeException, a
        // checked throwable escapes undeclared.
        throw (T) thrown;
    }
}
