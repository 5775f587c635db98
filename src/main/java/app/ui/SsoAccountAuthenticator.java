/*
 * Acts as an Android AccountManager authenticator that refuses to add accounts and serves only
 * auth tokens already cached for a single accepted token type. addAccount returns an error bundle
 * and shows its reason as a toast posted through a Handler. getAuthToken returns the cached token
 * or null. The remaining operations return null or a false feature result.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

public class SsoAccountAuthenticator extends AbstractAccountAuthenticator {


    /**
     * Bound to the looper of the thread that builds this object, so posted toasts run there rather
     * than on the thread calling addAccount.
     */
    private final Handler handler = new Handler();
    private Context context;

    public SsoAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // loadActiveAccount decides which of the two refusal messages is used.
        String message = DeviceAccountHandler.getInstance(context).loadActiveAccount()
                ? context.getString(R.string.sso_only_one_account_per_device_allowed)
                : context.getString(R.string.sso_use_dradatro_apps_to_add_an_account);

        // The toast is posted rather than shown directly, because AccountManager may call
        // addAccount off the main thread.
        handler.post(new ToastRunnable(this, message));

        Bundle result = new Bundle();
        // Error code 1 plus the message tell the AccountManager caller that the request failed.
        result.putInt(AccountManager.KEY_ERROR_CODE, 1);
        result.putString(AccountManager.KEY_ERROR_MESSAGE, message);
        return result;
    }


    final void showToast(String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The token type itself is used as the label.
        return authTokenType;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        LogFacade.debug("SSO AccountAuthenticator", "getAccessToken called for " + account.name + " authTokenType: " + authTokenType);
        // Only the one token type is served. Any other type gets a bundle holding just an error
        // message.
        if (!authTokenType.equals("dradatro")) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ERROR_MESSAGE, authTokenType + " != dradatro");
            return result;
        }
        AccountManager mAccountManager = AccountManager.get(context);


        LogFacade.debug("SSO AccountAuthenticator", "peekAuthToken for " + account.name + " authTokenType: " + authTokenType);
        // peekAuthToken reads only the cached token and never prompts, so no network work happens
        // here.
        String authToken = mAccountManager.peekAuthToken(account, authTokenType);

        // the token itself is never written to the log
        LogFacade.debug("SSO AccountAuthenticator", "peekAuthToken returned: " + (TextUtils.isEmpty(authToken) ? "no token" : "a token"));
        // With a cached token, the account's name, type and token make up the success bundle;
        // without one, null is returned after an error log.
        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        } else {
            LogFacade.e("SSO AccountAuthenticator", "AccountAuthenticator getAUthToken called! DeviceAccountHandler is handling getAccessToken logic and this should not have happened.");
        }
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        final Bundle result = new Bundle();
        // Reports that no requested feature is supported.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }
}
