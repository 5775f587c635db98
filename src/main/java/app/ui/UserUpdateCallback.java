/*
 * Turns the result of a user-data refresh into AppStartActionCallback calls: true leads to
 * onSuccess and false to onFailure, and a null callback makes both cases do nothing.
 */
package app.ui;

import com.dradatro.android.user.UserHelper;


final class UserUpdateCallback implements UserHelper.UserDataCallback {
    final AppStartActionCallback $callback;

    UserUpdateCallback(AppStartActionCallback appStartActionCallback) {
        this.$callback = appStartActionCallback;
    }

    @Override
    public final void onUserDataRefreshed(boolean success) {
        if (success) {
            AppStartActionCallback appStartActionCallback = this.$callback;
            if (appStartActionCallback != null) {
                appStartActionCallback.onSuccess();
            }
            return;
        }
        AppStartActionCallback appStartActionCallback = this.$callback;
        if (appStartActionCallback != null) {
            appStartActionCallback.onFailure();
        }
    }
}
