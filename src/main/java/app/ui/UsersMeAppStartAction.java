package app.ui;

import android.content.Context;

import com.dradatro.android.user.UserHelper;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, bv = {1, 0, 3}, k = 1, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0019\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/dradatro/android/appstart/action/UsersMeAppStartAction;", "Lcom/dradatro/android/appstart/action/AppStartAction;", "context", "Landroid/content/Context;", "userHelper", "Lcom/dradatro/android/user/UserHelper;", "(Landroid/content/Context;Lcom/dradatro/android/user/UserHelper;)V", "run", "", "callback", "Lcom/dradatro/android/appstart/action/AppStartActionCallback;", "login_release"})
public final class UsersMeAppStartAction implements AppStartAction {
    private final android.content.Context context;
    private final com.dradatro.android.user.UserHelper userHelper;
    
    @java.lang.Override()
    public void run(@org.jetbrains.annotations.Nullable()
    AppStartActionCallback callback) {
        UserPreferences user = UserPreferences.getInstance();
        if (!user.isLoggedInUser()) {
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            userHelper.updateUser(context, success -> {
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
