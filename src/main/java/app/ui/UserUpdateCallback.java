package app.ui;

import com.dradatro.android.user.UserHelper;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "success", "", "onUserUpdated"})
final class UserUpdateCallback implements UserHelper.UserDataCallback {
    final AppStartActionCallback $callback;

    UserUpdateCallback(AppStartActionCallback appStartActionCallback) {
        this.$callback = appStartActionCallback;
    }

    @Override
    public final void onUserUpdated(boolean success) {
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
