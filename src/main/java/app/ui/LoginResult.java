/*
 * Result value that pairs a ResultType with whatever payload the chosen constructor sets: an
 * Intent, a flow type, a flow type plus email, or RegistrationData. Fields that a constructor
 * leaves out keep Java defaults, so their getters return null or a flow type of 0. Readers should
 * use only the payload that matches how the result was built.
 */
package app.ui;

import android.content.Intent;

import com.dradatro.android.login.registration.RegistrationData;

public class LoginResult {
    private String email;
    private int flowType;
    private Intent intent;
    private RegistrationData registrationData;
    private final ResultType type;

    /**
     * Each constant names one outcome, and the emitting code decides which payload goes with it;
     * for example, LoginActionBase attaches the stored email to REGISTRATION_SUCCESS.
     */
    public enum ResultType {
        USER_CANCELLED,
        NO_INTERNET,
        LOGIN_SUCCESS,
        LOGIN_FAILED,
        LOGIN_ERROR_UNAUTHORIZED,
        LOGIN_ERROR_CONFLICTING_USER,
        REGISTRATION_SUCCESS,
        REGISTRATION_FAILED,
        REGISTRATION_MISSING_USER_DATA,
        CHECK_USER_EXISTS_FAILED,
        USER_EXISTS,
        USER_NOT_EXISTS,
        LOGIN_ERROR_PROVIDER_CONNECTION,
        LOGIN_ERROR_PROVIDER_AUTH,
        NEED_TO_ACCEPT_TERMS_OF_SERVICE
    }

    public LoginResult(ResultType type) {
        this.type = type;
    }

    public LoginResult(ResultType type, Intent intent) {
        this.type = type;
        this.intent = intent;
    }

    public LoginResult(ResultType type, int flow) {
        this.type = type;
        this.flowType = flow;
    }

    public LoginResult(ResultType type, int flow, String email) {
        this.type = type;
        this.flowType = flow;
        this.email = email;
    }

    public LoginResult(ResultType type, RegistrationData registrationData) {
        this.type = type;
        this.registrationData = registrationData;
    }

    public String getEmail() {
        return this.email;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public ResultType getType() {
        return this.type;
    }

    public int getFlowType() {
        return this.flowType;
    }

    public RegistrationData getRegistrationData() {
        return this.registrationData;
    }
}
