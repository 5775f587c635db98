/*
 * Validates the email form and drives two backend calls, a login and a password-reset request, and
 * reports each step to the view. Each call shows progress first, and its callback posts the view
 * updates to the main thread through onMainThread. On the login path the response handler also
 * writes the user id and email to UserPreferences and refreshes the stored user data. The
 * completion callback then hides progress and navigates on.
 */
package com.dradatro.android.login.email;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;

import app.ui.LoginAnalytics;
import app.ui.LoginResponseHandler;
import app.ui.LoginWebserviceRequests;
import app.ui.ResultCallback2;
import app.ui.UserPreferences;
import app.ui.WebService;
import com.dradatro.android.user.UserHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Email login: checks the form, logs in at the backend with the "dradatro" provider, and asks for
 * a password reset mail.
 */
public class EmailLoginPresenterImpl extends EmailLoginContract.EmailLoginPresenter {
    private final Context context;

    public EmailLoginPresenterImpl(Context context) {
        // Only the application context is kept, so the presenter holds no reference to the
        // activity or other context passed in. It is handed to the request builder and the
        // response handler.
        this.context = context.getApplicationContext();
    }

    public void login(final String email, String password) {
        // Errors from an earlier attempt are cleared first. The checks below then report at most
        // one field, email before password.
        view().clearErrors();
        // An empty or malformed address, such as "anna@", fails the platform email pattern and
        // stops here without any request.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view().showEmailError();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view().showPasswordError();
            return;
        }
        view().showProgress();
        // The attempt is counted only once both fields have passed validation.
        LoginAnalytics.INSTANCE.trackActivity("attempt", "login", 1);
        // The email and password go into the request built for the "dradatro" provider, and the
        // fourth argument is passed as null.
        WebService.loginV2(WebService.LoginProviderType.Dradatro, LoginWebserviceRequests.loginV2(context, email, password, null),
                new LoginResponseHandler(WebService.LoginProviderType.Dradatro, context) {
                    @Override
                    public void handleV2Response(LoginV2Response loginV2Response) {
                        // The id of the user in the response is read as an int and stored as a
                        // long, next to the email exactly as it was typed.
                        UserPreferences.getInstance().userId.set((long) loginV2Response.getMe().getId().intValue());
                        UserPreferences.getInstance().email.set(email);
                        new UserHelper().updateUserData(context, loginV2Response.getMe());
                    }

                    @Override
                    public void onLoginComplete(boolean isNewUser) {
                        LoginAnalytics.INSTANCE.trackActivity("success", "login", 1);
                        onMainThread(() -> {
                            view().hideProgress();
                            view().navigateNext();
                        });
                    }

                    @Override
                    public void showErrorDialog(int titleId, int messageId, int loginErrorCode, LoginV2Response responseV2) {
                        // Only the title and message ids reach the view; the error code and the
                        // response are not passed on.
                        onMainThread(() -> {
                            view().hideProgress();
                            view().showErrorDialog(titleId, messageId);
                        });
                    }
                });
    }

    public void resetPassword(String email) {
        // This is the same check as in login, so a reset request is sent only for a well-formed
        // address.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view().showEmailError();
            return;
        }
        view().showProgress();
        WebService.resetPassword(LoginWebserviceRequests.resetPassword(email), new ResultCallback2() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                onMainThread(() -> {
                    view().hideProgress();
                    // The confirmation that the mail was sent goes through the view's
                    // error-message slot.
                    view().showErrorMessage(com.dradatro.android.balance.lite.R.string.password_reset_mail_sent);
                });
            }

            @Override
            public void onError(int statusCode, Exception exception, String response) {
                onMainThread(() -> {
                    view().hideProgress();
                    // Any failure, whatever the status code, is shown as a failed login.
                    view().showLoginFailed();
                });
            }
        });
    }

    /** The web service answers on its request thread; the view is touched on the main thread. */
    private static void onMainThread(Runnable action) {
        // The returned Disposable is not kept, so nothing here cancels an action once it is
        // posted.
        AndroidSchedulers.mainThread().scheduleDirect(action);
    }

    /**
     * There is nothing to release, because the presenter keeps no subscriptions or requests of its
     * own.
     */
    @Override
    public void destroy() {
    }
}
