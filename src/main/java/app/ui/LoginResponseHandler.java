/*
 * Turns login API results into local state and UI callbacks for one login provider. onSuccess
 * records the login type and stores the token, plus user details for the legacy response. It lets
 * the subclass consume the response through handleV2Response and tries to add a device account. It
 * then calls onLoginComplete or falls into onError. onError maps the status code and provider to
 * string resources and hands them, with any parsed 403 body, to showErrorDialog.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.auth.LoginUserResponse;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Handles the responses of the login API v2.
 */
@Instrumented
public abstract class LoginResponseHandler implements ResultCallback2 {

    private final WebService.LoginProviderType loginProvider;

    private final Context context;

    /**
     * A null provider is rejected because both callbacks switch on it. A null context is only
     * logged, and onSuccess then skips the device account.
     */
    public LoginResponseHandler(WebService.LoginProviderType loginProvider, Context context) {
        if (loginProvider == null) {
            throw new IllegalArgumentException("loginProvider must not be null!");
        }
        if (context == null) {
            LogFacade.wtf("SSO LV2NL", "context is NULL. Device account won't be added. This is okay only if user is already logged in.");
        }
        this.loginProvider = loginProvider;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Object responseCallback) {

        // check type
        int loginType = -1;
        UserPreferences prefs = UserPreferences.getInstance();
        // LoginAnalytics.providerName reads these codes back. A provider not listed keeps -1, and
        // only Docomo also sets docomoConnected.
        switch (loginProvider) {
            case Docomo:
                loginType = 5;
                prefs.docomoConnected.set(true);
                break;
            case Facebook:
                loginType = 2;
                break;
            case Google:
                loginType = 6;
                break;
            case GooglePlus:
                loginType = 3;
                break;
            case Dradatro:
                loginType = 1;
                break;
            case WeChat:
                loginType = 7;
                break;
        }
        // Saved before the response is checked, so the type is stored even when the login then
        // ends in onError.
        prefs.loginType.set(loginType);

        String accessToken = null;
        boolean isNewUser = false;

        if (responseCallback instanceof LoginV2Response) {
            LogFacade.debug("SSO LV2NL", "response instanceof LoginV2Response");
            LoginV2Response loginV2Response = ( LoginV2Response )responseCallback;

            // getRegistered may be null, so the Boolean is checked before unboxing, and null
            // counts as not new.
            isNewUser = (loginV2Response.getMe().getRegistered() != null) && loginV2Response.getMe().getRegistered();
            accessToken = loginV2Response.getAccessToken();
            if(!TextUtils.isEmpty(loginV2Response.getAccessToken())){
                WebService.setAccessToken(loginV2Response.getAccessToken());
            }

            // Called with the response whether or not it carries a token.
            handleV2Response(loginV2Response);
        } else if (responseCallback instanceof LoginUserResponse) {
            LogFacade.debug("SSO LV2NL", "response instanceof LoginUserResponse");
            LoginUserResponse response = (LoginUserResponse) responseCallback;
            // The legacy response carries no new-user flag, so it is always treated as an existing
            // user.
            isNewUser = false;

            long userId = response.getUserId();
            accessToken = response.getAccessToken();
            prefs.userId.set(userId);
            prefs.userLoginDate.set(System.currentTimeMillis());

            prefs.uidt.set(response.getUidt());

            if(!TextUtils.isEmpty(response.getAccessToken())){
                WebService.setAccessToken(response.getAccessToken());
            }

            // The legacy branch passes null, as the abstract method's contract states. It then
            // clears the preferences' dirty flags after the user fields have been written.
            handleV2Response(null);

            prefs.clearDirtyFlags();
        }

        // Device account failures are only reported and never stop the login from completing.
        if ((context != null) && (!TextUtils.isEmpty(accessToken))) {
            try {
                DeviceAccountHandler deviceAccountHandler = DeviceAccountHandler.getInstance(context);
                deviceAccountHandler.addDeviceAccount(accessToken);
            } catch (final Exception ex) {
                NewRelicReporter.logException("sso_error", ex);
            }
        }

        // An empty token, or a response of neither type, ends here as status 500. onError maps
        // that through its default branch, so a Docomo login, for example, shows the Docomo
        // unreachable message.
        if (TextUtils.isEmpty(accessToken)) {
            // The login has failed, so call the onError callback
            onError(500, null, null);
        } else {
            onLoginComplete(isNewUser);
        }
    }

    @Override
    public void onError(int errorCode, Exception exception, String response_string) {

        // parse the error response
        LoginV2Response errorResponse = new LoginV2Response();
        // Only a 403 with a body is parsed; every other case passes the freshly built empty
        // LoginV2Response.
        if ((response_string != null) && (errorCode == 403)) {
            Gson gson = new Gson();
            try {
                errorResponse = gson.fromJson(response_string, LoginV2Response.class);
            } catch (JsonSyntaxException ex) {
                // a body that is not JSON keeps the empty LoginV2Response
                NewRelicReporter.logException("sso_error", ex);
            }
        }

        // map the error to a title and a message
        int titleId;
        int messageId;
        // -500 and 401 both mean no connection. 402 pairs the generic server title with the
        // login-failed message.
        switch (errorCode) {
            case -500:
            case 401:
                titleId = R.string.login_error_no_connection_title;
                messageId = R.string.login_error_no_connection_message;
                break;
            case 402:
                titleId = R.string.login_error_dradatro_server_generic_title;
                messageId = R.string.email_login_error_login_failed_message;
                break;
            // A 403 is a conflict. It means an existing account for the app's own provider, an
            // already connected Docomo user, or a conflicting third-party user for every other
            // provider.
            case 403:
                switch (loginProvider) {
                    case Dradatro:
                        titleId = R.string.login_error_dradatro_server_generic_title;
                        messageId = R.string.registration_error_user_already_exists;
                        break;
                    case Docomo:
                        titleId = R.string.docomo_connect_error_user_already_connected_title;
                        messageId = R.string.docomo_connect_error_user_already_connected_message;
                        break;
                    case Google:
                    case GooglePlus:
                    default:
                        titleId = R.string.login_error_third_party_conflicting_user_title;
                        messageId = R.string.login_error_third_party_conflicting_user_message;
                        break;
                }
                break;
            // Unlisted codes, including the 500 that onSuccess sends for an empty token, depend on
            // the provider. Docomo reports the server unreachable, Google and GooglePlus use the
            // generic pair, and the rest combine the no-connection title with the generic message.
            default:
                // everything else is handled as an unknown error
                switch (loginProvider) {
                    case Docomo:
                        titleId = R.string.docomo_connect_error_dradatro_unreachable_title;
                        messageId = R.string.docomo_connect_error_dradatro_unreachable_message;
                        break;
                    case Google:
                    case GooglePlus:
                        titleId = R.string.login_error_dradatro_server_generic_title;
                        messageId = R.string.login_error_dradatro_server_generic_message;
                        break;
                    default:
                        titleId = R.string.login_error_no_connection_title;
                        messageId = R.string.login_error_dradatro_server_generic_message;
                        break;
                }
                break;
        }

        showErrorDialog(titleId, messageId, errorCode, errorResponse);
    }

    /**
     * Passing the parsed V2 response, or null for a {@link LoginUserResponse}.
     */
    public abstract void handleV2Response(LoginV2Response loginV2Response);

    /**
     * Handler when login is completed.
     * @param isNewUser - true if the logged in user is a new one
     */
    public abstract void onLoginComplete(boolean isNewUser);

    /**
     * When a login error occurs this handler is called
     */
    public abstract void showErrorDialog(final int titleId, final int messageId, final int loginErrorCode,  final LoginV2Response responseV2);


}
