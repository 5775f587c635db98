/*
 * Wraps a shared Facebook client to log in, ask for the "user_friends" permission and fetch the
 * user's friend ids, reporting each outcome to one FacebookCallback. requestFriends checks the
 * permission first and reports onPermissionMissing instead of calling the client when it is
 * absent. Login and permission results are dropped once the given activity is finishing. The
 * fetcher is also the client's UserFriendsListener, and it turns the friend-list outcome into a
 * result code: 0 with the ids on success, 1 with null on error.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dradatro.android.common.facebook.FacebookApp;
import com.dradatro.android.interfaces.FacebookLoginListener;

import java.util.List;

public class FacebookFriendsFetcher implements FacebookApp.UserFriendsListener {

    private final Context context;
    private final FacebookApp facebookApp;
    private FacebookCallback listener;

    public interface FacebookCallback {
        public void onLoginSucceeded2();
        public void onLoginFailed2(boolean isCancelled, Exception cause);
        public void onPermissionMissing(String extendedPermission);
        public void onPermissionGranted();
        public void onPermissionFailed(boolean posPressed, Exception e);
        public void onFriendsResult(int result, List<String> facebookIds);
    }

    public FacebookFriendsFetcher(@NonNull Context context, @NonNull FacebookCallback listener) {
        // Keeps the application context rather than the caller's, and the Facebook client is
        // looked up from it.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.facebookApp = FacebookAppProvider.getFacebookApp(this.context);
    }

    public void requestFriends() {
        if (!facebookApp.hasPermission("user_friends")) {
            listener.onPermissionMissing("user_friends");
            return;
        }

        // The call returns at once; results arrive later through this object's onSuccess or
        // onError.
        facebookApp.requestUserFriends(this, 1000);
    }

    public boolean isLoggedIn() {
        // A null or empty token both count as logged out.
        return !TextUtils.isEmpty(facebookApp.getToken());
    }

    public boolean hasFriendsPermission() {
        if (isLoggedIn() == false) {
            return false;
        }

        return facebookApp.hasPermission("user_friends");
    }

    /**
     * Does not look at the Facebook token at all: it is true for every region except China
     * mainland.
     */
    public boolean isFacebookLoggedOut() {
        UserPreferences preferences = UserPreferences.getInstance();
        return !preferences.isChinaMainlandRegion();
    }


    public void login(final Activity activity) {
        facebookApp.authorize(activity, new FacebookLoginListener() {
            @Override
            public void onLoginSucceeded(String userId, long expirationDate) {
                // A finishing activity means the result is dropped and the listener gets no call.
                if (activity.isFinishing()) {
                    return;
                }
                listener.onLoginSucceeded2();
            }

            @Override
            public void onLoginFailed(boolean posPressed, Exception e) {
                if (activity.isFinishing()) {
                    return;
                }
                // The posPressed flag goes into the listener's isCancelled parameter as it is.
                listener.onLoginFailed2(posPressed, e);
            }
        });
    }

    public void requestFriendsPermission(final Activity activity) {
        facebookApp.requestExtendedPermission(activity, "user_friends", true, new FacebookLoginListener() {
            @Override
            public void onLoginSucceeded(String userId, long expirationDate) {
                if (activity.isFinishing()) {
                    return;
                }
                listener.onPermissionGranted();
            }

            @Override
            public void onLoginFailed(boolean posPressed, Exception e) {
                if (activity.isFinishing()) {
                    return;
                }
                listener.onPermissionFailed(posPressed, e);
            }
        });
    }

    // result 0 means success, 1 means error
    @Override
    public void onSuccess(List<String> friendIds) {
        // Code 0 carries the ids from the client unchanged.
        listener.onFriendsResult(0, friendIds);
    }

    @Override
    public void onError(int errorCode, String message) {
        // The error code and message are dropped, so the listener only sees code 1 and a null
        // list.
        listener.onFriendsResult(1, null);
    }
}
