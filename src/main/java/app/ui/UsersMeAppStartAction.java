/*
 * An app start action that refreshes the logged-in user's data through UserHelper and reports the
 * outcome through the optional callback.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.user.UserHelper;


public final class UsersMeAppStartAction implements AppStartAction {
    private final android.content.Context context;
    private final com.dradatro.android.user.UserHelper userHelper;
    
    @java.lang.Override()
    public void run(@org.jetbrains.annotations.Nullable()
    AppStartActionCallback callback) {
        UserPreferences user = UserPreferences.getInstance();
        // A logged-out user fails at once, without any refresh request being made.
        if (!user.isLoggedInUser()) {
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            // The boolean from refreshUserData selects onSuccess or onFailure; with a null
            // callback, the refresh still runs but its outcome is not reported.
            userHelper.refreshUserData(context, success -> {
                if (success) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        }
    }
    
    /**
     * Takes the UserHelper as a parameter, so a different helper can be supplied; the one-argument
     * constructor creates a new one.
     */
    public UsersMeAppStartAction(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.dradatro.android.user.UserHelper userHelper) {
        super();
        this.context = context;
        this.userHelper = userHelper;
    }
    
    /**
     * Creates the action with a new {@link UserHelper}.
     */
    public UsersMeAppStartAction(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, new UserHelper());
    }
}
