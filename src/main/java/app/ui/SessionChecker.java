/*
 * Start-up action that starts friends sync and then reports success for a logged-in user, or
 * reports failure otherwise; a null callback is tolerated.
 */
package app.ui;

import com.dradatro.android.common.util.DradatroBaseApplication;

public class SessionChecker implements AppStartAction {
    @Override
    public void run(AppStartActionCallback callback) {
        if (!UserPreferences.getInstance().isLoggedInUser()) {
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            FriendsHelper.startFriendsSync(DradatroBaseApplication.getInstance());
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
