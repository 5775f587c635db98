/*
 * Answers login-state questions by combining UserPreferences with DeviceAccountHandler, and in
 * ensureValidLoginState picks one action: continue, start the login flow, or show the relogin
 * dialog. Each predicate queries the handler afresh, and && short-circuiting skips later queries
 * once an earlier term is false.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.dradatro.android.appstart.StartActivity;
import com.dradatro.android.user.UserHelper;

public class SsoUtil {
    public static boolean needsSsoLogin(Context context) {
        return DeviceAccountHandler.getInstance(context).loadActiveAccount() && !DeviceAccountHandler.getInstance(context).hasRecentlyLoggedOut();
    }

    /**
     * True for a logged-in user without an access token whose user id does not match the active
     * device account.
     */
    public static boolean shouldMigrateDeviceAccount(Context context) {
        UserPreferences userPreferences = UserPreferences.getInstance();
        return userPreferences.isLoggedInUser() && !UserPreferences.getInstance().hasAccessToken() && DeviceAccountHandler.getInstance(context).loadActiveAccount() && !DeviceAccountHandler.getInstance(context).isCurrentUser(userPreferences.userId.get().toString());
    }

    /**
     * Access token and logged-in user are present, but there is no active device account.
     */
    public static boolean isSsoLoginPending(Context context) {
        return UserPreferences.getInstance().hasAccessToken() && UserPreferences.getInstance().isLoggedInUser() && !DeviceAccountHandler.getInstance(context).loadActiveAccount();
    }

    public static boolean isSsoLoginCandidate(Context context) {
        return UserPreferences.getInstance().hasAccessToken() && DeviceAccountHandler.getInstance(context).loadActiveAccount() && !DeviceAccountHandler.getInstance(context).isCurrentUser(UserPreferences.getInstance().userId.get().toString());
    }

    static void launchLoginActivity(Activity activity) {
        StartActivity.restart(activity, true);
    }

    static void resetUserSession(Context context) {
        new UserHelper().logout2(context, false);
    }

    /**
     * Returns true when the caller may carry on; false means a login activity was launched or the
     * relogin dialog was shown. The branches are tried in order, so a pending relogin is handled
     * before a migration.
     */
    public static boolean ensureValidLoginState(Activity activity) {
        boolean skipLogin;
        boolean loginDisabled = !AppStartConfig2.from(activity).isSocialLoginEnabled();
        boolean loggedin = UserPreferences.getInstance().isLoggedInUser();
        if (loginDisabled && !loggedin) {
            LogFacade.debug("SsoUtil", "trying to launch login activity!");
            launchLoginActivity(activity);
            return false;
        } else if (loggedin && !DeviceAccountHandler.getInstance(activity).loadActiveAccount()) {
            // A broken handler lets a logged-in user continue without an active account instead of
            // being logged out.
            if (DeviceAccountHandler.getInstance(activity).isBroken()) {
                return true;
            }
            resetUserSession(activity);
            LogFacade.debug("SsoUtil", "trying to launch login activity!");
            launchLoginActivity(activity);
            return false;
        } else if (DeviceAccountHandler.getInstance(activity).isLoginPending()) {
            SsoUiHelper.showReloginDialog(activity);
            return false;
        } else if (shouldMigrateDeviceAccount(activity)) {
            LogFacade.debug("SsoUtil", "SsoUiHelper > ensureValidLoginStateWhenLoginIsNotMandatory > user is logged in with old device account");
            resetUserSession(activity);
            launchLoginActivity(activity);
            return false;
        } else if (!DeviceAccountHandler.getInstance(activity).loadActiveAccount() || loggedin) {
            skipLogin = true;
        } else {
            LogFacade.debug("SsoUtil", "SsoUiHelper > try to login a user who used 'Remind me later' before");
            launchLoginActivity(activity);
            return false;
        }


        return skipLogin;
    }
}
