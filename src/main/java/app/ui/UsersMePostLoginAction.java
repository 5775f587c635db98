package app.ui;

import android.content.Context;

import com.dradatro.android.user.UserHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0019\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/dradatro/android/login/action/UsersMePostLoginAction;", "Lcom/dradatro/android/appstart/action/AppStartAction;", "context", "Landroid/content/Context;", "userHelper", "Lcom/dradatro/android/user/UserHelper;", "(Landroid/content/Context;Lcom/dradatro/android/user/UserHelper;)V", "run", "", "callback", "Lcom/dradatro/android/appstart/action/AppStartActionCallback;", "login_release"})
public final class UsersMePostLoginAction implements AppStartAction {
    private final Context context;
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
        if (!instance.isLoggedInUser()) {
            if (appStartActionCallback != null) {
                appStartActionCallback.onFailure();
            }
        } else {
            this.userHelper.refreshUserData(this.context, new UserUpdateCallback(appStartActionCallback));
        }
    }

    public UsersMePostLoginAction(Context context) {
        this(context, null, 2, null);
    }
}
