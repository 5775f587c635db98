/*
 * Startup step that refreshes the logged-in user's data through UserHelper and passes the outcome
 * to the AppStartActionCallback via UserUpdateCallback. Without a logged-in user it reports
 * failure at once and makes no refresh call.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.user.UserHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsersMePostLoginAction implements AppStartAction {
    private final Context context;
    /**
     * Either given by the caller or, through the context-only constructor, newly created.
     */
    private final UserHelper userHelper;

    public UsersMePostLoginAction(Context context, UserHelper userHelper) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(userHelper, "userHelper");
        this.context = context;
        this.userHelper = userHelper;
    }

    // Default-argument constructor: bit 2 of the mask means no userHelper was given
    public UsersMePostLoginAction(Context context, UserHelper userHelper, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? new UserHelper() : userHelper);
    }

    @Override
    public void run(AppStartActionCallback appStartActionCallback) {
        UserPreferences instance = UserPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "User.get()");
        // Checked before any refresh, so a logged-out state fails the step without touching
        // UserHelper.
        if (!instance.isLoggedInUser()) {
            if (appStartActionCallback != null) {
                appStartActionCallback.onFailure();
            }
        } else {
            this.userHelper.refreshUserData(this.context, new UserUpdateCallback(appStartActionCallback));
        }
    }

    /**
     * Passes mask 2 with a null helper, so the defaulting constructor creates a new UserHelper.
     */
    public UsersMePostLoginAction(Context context) {
        this(context, null, 2, null);
    }
}
