/*
 * Shared base for login and registration actions. Subclasses use its helpers to check
 * connectivity, ask the server whether an account exists and report outcomes. Every outcome is
 * pushed as a LoginResult onto the PublishSubject given at construction, tagged with flowType
 * where the helper has one. Errors and successes are passed to LoginTracker before being
 * published, and successes are also sent to LoginAnalytics. Preset birthday and gender come from
 * the optional UserData. Terms acceptance is read from UserPreferences and decides both attempt
 * tracking and the terms result.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import app.ui.LoginResult.ResultType;

import at.dradatro.server.comm.resources.data.auth.CheckUserExistResponse;
import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.login.registration.RegistrationData;

public abstract class LoginActionBase {
    protected final Context context;
    /**
     * Passed unchanged to every tracker and analytics call and to most emitted results; this class
     * gives the value no meaning of its own.
     */
    protected int flowType;
    protected io.reactivex.subjects.PublishSubject<LoginResult> resultPublisher;
    /**
     * May be null, in which case getBirthday and getGender return null.
     */
    private final UserData userData;

    public LoginActionBase(Context context, io.reactivex.subjects.PublishSubject<LoginResult> resultPublisher, UserData preconfiguredUserData, int flowType) {
        this.context = context;
        this.resultPublisher = resultPublisher;
        this.userData = preconfiguredUserData;
        this.flowType = flowType;
    }

    public void trackAttempt(boolean isRegistration) {
        logAttempt(isRegistration, this.flowType);
    }

    /**
     * Empty hook that subclasses can override to receive registration data.
     */
    public void onRegistrationData(@NonNull RegistrationData registrationData) {
    }

    /**
     * Asynchronous: nothing is returned, and the outcome arrives later as a result on
     * resultPublisher from one of the two callback methods.
     */
    protected void checkUserExists(String email, long timeInMillis, String gender) {
        WebService.checkUserExists(LoginWebserviceRequests.checkUserExist(email, timeInMillis, gender), new ResultCallback2() {
            @Override
            public void onError(int requestId, Exception error, String hint) {
                // The failure result carries the fixed flow value 1 instead of this.flowType.
                LoginActionBase.this.resultPublisher.onNext(new LoginResult(ResultType.LOGIN_FAILED, 1));
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                CheckUserExistResponse response = (CheckUserExistResponse) result;
                // A null response, a null exists flag and a false flag all count as no account.
                // Only an explicit true yields USER_EXISTS.
                if (response == null || response.getExists() == null || !response.getExists().booleanValue()) {
                    LoginActionBase.this.resultPublisher.onNext(new LoginResult(ResultType.USER_NOT_EXISTS, LoginActionBase.this.flowType));
                } else {
                    LoginActionBase.this.resultPublisher.onNext(new LoginResult(ResultType.USER_EXISTS, LoginActionBase.this.flowType));
                }
            }
        });
    }

    /**
     * On false, NO_INTERNET has already been published (with flow type 0, because no flow is
     * passed), so callers only need to stop.
     */
    protected boolean checkInternet(Context context) {
        if (CrmUtils.isOnline(context)) {
            return true;
        }
        this.resultPublisher.onNext(new LoginResult(ResultType.NO_INTERNET));
        return false;
    }

    /**
     * Every code is tracked first. Then 403 also reports a provider error and publishes a
     * conflicting-user result carrying the message, 401 publishes unauthorized, and any other
     * code, for example 500, publishes LOGIN_FAILED.
     */
    protected void handleError(int errorCode, String errorMessage) {
        LoginTracker.trackLoginError(errorCode, this.flowType);
        switch (errorCode) {
            case 403:
                LoginTracker.reportProviderError(this.flowType);
                this.resultPublisher.onNext(new LoginResult(ResultType.LOGIN_ERROR_CONFLICTING_USER, this.flowType, errorMessage));
                return;
            case 401:
                this.resultPublisher.onNext(new LoginResult(ResultType.LOGIN_ERROR_UNAUTHORIZED, this.flowType));
                return;
            default:
                this.resultPublisher.onNext(new LoginResult(ResultType.LOGIN_FAILED, this.flowType));
                return;
        }
    }

    /**
     * For a registration, the published result carries the email currently stored in
     * UserPreferences, so that email must be saved before this call. Analytics runs after the
     * result has been published.
     */
    protected void handleSuccess(boolean registrated) {
        LoginTracker.trackAuthentication(this.flowType, false, registrated);
        if (registrated) {
            this.resultPublisher.onNext(new LoginResult(ResultType.REGISTRATION_SUCCESS, this.flowType, UserPreferences.getInstance().email.get()));
        } else {
            this.resultPublisher.onNext(new LoginResult(ResultType.LOGIN_SUCCESS, this.flowType));
        }
        LoginAnalytics.INSTANCE.trackActivity("success", registrated ? "registration" : "login", this.flowType);
    }

    protected Long getBirthday() {
        return this.userData != null ? this.userData.getBirthday() : null;
    }

    protected String getGender() {
        return this.userData != null ? this.userData.getGender() : null;
    }

    /**
     * Reads the stored preference on every call, so a change in acceptance takes effect
     * immediately.
     */
    protected boolean hasAcceptedTerms() {
        return UserPreferences.getInstance().agbAccepted.get().booleanValue();
    }

    protected void onNeedToAcceptTerms() {
        this.resultPublisher.onNext(new LoginResult(ResultType.NEED_TO_ACCEPT_TERMS_OF_SERVICE, this.flowType));
    }

    /**
     * Login attempts are always logged. Registration attempts are logged only while the terms are
     * not yet accepted: with acceptance false a registration is logged, and with true nothing is
     * logged.
     */
    private void logAttempt(boolean isRegistrated, int flowType) {
        if (isRegistrated) {
            if (!hasAcceptedTerms()) {
                LoginAnalytics.INSTANCE.trackActivity("attempt", "registration", flowType);
            }
        } else {
            LoginAnalytics.INSTANCE.trackActivity("attempt", "login", flowType);
        }
    }
}
