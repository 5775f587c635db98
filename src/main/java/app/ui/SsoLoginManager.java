/*
 * Decides whether single sign-on can log the user in and returns an SsoCheckResult.
 * createLoginObservable defers performSsoLogin until subscription. performSsoLogin tests SsoUtil
 * conditions in order, clears any stored access token, and tries a login through the active device
 * account when allowed.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.user.UserHelper;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;

public class SsoLoginManager
{
    public Observable<SsoCheckResult> createLoginObservable( Context context) {
        return Observable.fromCallable(new SsoLoginCallable( this, context ) );
    }

    final SsoCheckResult performSsoLogin(Context context) throws Exception {
        boolean ssoLoginPossible = false;

        // The first matching condition wins. A needed SSO login goes on to the attempt below. A
        // candidate returns SSO_MULTI_USER at once. A pending login adds the device account and
        // reports success. A migration logs out first and then rechecks.
        if ( SsoUtil.needsSsoLogin( context ) ) {
            ssoLoginPossible = true;
            EventBus.getDefault().post(new UsageEvent( "sso_login", "sso_user_logged_in_automatically", null, 0L));
        }
        else if ( SsoUtil.isSsoLoginCandidate( context ) ) {
            return SsoCheckResult.SSO_MULTI_USER;
        }
        else if (SsoUtil.isSsoLoginPending(context)) {
            try {
                DeviceAccountHandler.getInstance(context).addDeviceAccount(UserPreferences.getInstance().webServiceAccessToken.get ());
            } catch (Exception e) {
                NewRelicReporter.logException("sso_error", e);
            }
            return SsoCheckResult.LOGIN_SUCCESS;
        }
        else if ( SsoUtil.shouldMigrateDeviceAccount( context ) )
        {
            new UserHelper().logout2( context, false );
            if ( SsoUtil.needsSsoLogin( context ) )
            {
                ssoLoginPossible = true;
            }
        }

        // Reached by the needs-login and migration paths and when no condition matched; the old
        // token is cleared before any SSO attempt.
        if ( UserPreferences.getInstance().hasAccessToken() )
        {
            UserPreferences.getInstance().clearAccessToken();
        }

        boolean ssoLoginSuccess = false;

        if ( ssoLoginPossible ) {
            ssoLoginSuccess = trySsoLogin( context, true );
        }

        if ( ssoLoginSuccess ) {
            AppPreferences.getInstance().isFirstViewAfterLogin.set(true);
            return SsoCheckResult.LOGIN_SUCCESS;
        } else {
            return SsoCheckResult.NO_SSO_POSSIBLE;
        }
    }

    public boolean trySsoLogin( Context context, boolean screenOff) {
        // Returns true once a login has been started with the active account. The login's own
        // outcome is not checked here.
        if (DeviceAccountHandler.getInstance(context).loadActiveAccount())
        {
            DeviceAccountHandler.getInstance(context).loginUsingActiveDeviceAccount(screenOff, "login");
            return true;
        }
        return false;
    }
}
