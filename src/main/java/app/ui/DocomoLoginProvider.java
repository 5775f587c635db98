/*
 * Signs a user in through Docomo at the backend once the connect screen has delivered the user's
 * profile, code and PKCE value, and publishes the outcome on the shared result subject through the
 * base class. startLogin never reaches the backend: it tracks a connect error and publishes a
 * provider-connection failure. loginWithProfile keeps the profile so the error path can report its
 * email.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Docomo sign-in (flow type 5). The Docomo connect screen reports back through
 * LoginPresenter.onDocomoConnect; this provider then logs in at the backend with the code.
 */
public class DocomoLoginProvider extends LoginActionBase {

    /**
     * Set by loginWithProfile; the error callback reads its email after the request returns.
     */
    private DocomoConnectListener.DocomoProfile profile;

    public DocomoLoginProvider(Context context, io.reactivex.subjects.PublishSubject<LoginResult> resultPublisher) {
        super(context, resultPublisher, null, 5);
    }

    public void startLogin(Activity activity) {
        // Docomo's connect flow is not available on this device: report the connection failure.
        LoginTracker.trackEvent("docomo_connect", "user_docomo_connect_error", new KeyValuePair("rt_user_connect_error_code", -1));
        resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION, flowType));
    }

    public void loginWithProfile(DocomoConnectListener.DocomoProfile profile, String code, String pkce) {
        // Stored before the internet check, so it is set even when no request is sent.
        this.profile = profile;
        if (!checkInternet(context)) {
            return;
        }
        // The terms flag is sent as true only when the terms were accepted, and as null otherwise.
        WebService.loginV2(WebService.LoginProviderType.Docomo, LoginWebserviceRequests.loginV2(context, profile.getId(), code, null, null, hasAcceptedTerms() ? true : null, null, null, null, profile.getEmail()),
                new LoginResponseHandler(WebService.LoginProviderType.Docomo, context) {
                    @Override
                    public void handleV2Response(at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response loginV2Response) {
                    }

                    @Override
                    public void onLoginComplete(boolean isNewUser) {
                        handleSuccess(isNewUser);
                    }

                    @Override
                    public void showErrorDialog(int titleId, int messageId, int loginErrorCode, at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response responseV2) {
                        // Hands the backend's error code and the kept profile's email to the base
                        // class's error handling.
                        handleError(loginErrorCode, DocomoLoginProvider.this.profile.getEmail());
                    }
                });
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }
}
