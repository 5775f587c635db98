/*
 * Stands in for the login view: each LoginContract.View method builds a small event holding its
 * arguments and passes it to the inherited dispatch, and the event's execute casts its target to
 * LoginContract.View and makes the matching call. Events differ in the subject number and the
 * persistent flag they report. Most report subject 0; SocialLoginResultEvent reports 1, and
 * ShowLoginSuccessEvent and StartRegistrationEvent report 2. Eight events are persistent (login
 * success, the two flag events sent by setLoading and setKeepSignedIn, social login result, login
 * success screen, social sign-in, registration start and welcome); the other ten are not.
 */
package com.dradatro.android.common.logincomponent;

import android.content.Intent;

import com.dradatro.android.common.logincomponent.registration.RegistrationData;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class LoginContract$ViewViewProxy extends ViewProxy implements LoginContract.View {

    /**
     * Carries no data; execute only asks the view to dismiss its dialog, and the event is not
     * persistent.
     */
    static final class DismissDialogEvent implements ViewEvent {
        private DismissDialogEvent() {
        }

        /**
         * The byte is unused and only forwards to the private constructor; every event in this
         * class follows the same pattern.
         */
        DismissDialogEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).dismissDialog();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Holds two string resource ids, title first and message second; execute passes them to
     * showErrorMessage in that order, so swapping them would put the message text in the title.
     */
    static final class ErrorMessageEvent implements ViewEvent {

        private final int titleRes;

        private final int messageRes;

        private ErrorMessageEvent(int titleRes, int messageRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

        ErrorMessageEvent(int titleRes, int messageRes, byte b) {
            this(titleRes, messageRes);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showErrorMessage(titleRes, messageRes);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Keeps email and password as plain String fields until execute hands them to fillCredentials.
     */
    static final class FillCredentialsEvent implements ViewEvent {

        private final String password;

        private final String email;

        /**
         * Takes email first, then password, matching the parameter order of the view method.
         */
        private FillCredentialsEvent(String email, String password) {
            this.email = email;
            this.password = password;
        }

        FillCredentialsEvent(String email, String password, byte b) {
            this(email, password);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).fillCredentials(email, password);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Like ErrorMessageEvent but also carries the format arguments; the array reference is kept,
     * so an array the caller passed explicitly and edits later changes what the view receives.
     */
    static final class FormattedErrorEvent implements ViewEvent {

        private final int titleRes;

        private final String[] args;

        private final int messageRes;

        private FormattedErrorEvent(int titleRes, int messageRes, String[] args) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.args = args;
        }

        FormattedErrorEvent(int titleRes, int messageRes, String[] args, byte b) {
            this(titleRes, messageRes, args);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showFormattedError(titleRes, messageRes, args);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Signals a completed login with no data; it is persistent, unlike the form and error events
     * around it.
     */
    static final class LoginSuccessEvent implements ViewEvent {
        private LoginSuccessEvent() {
        }

        LoginSuccessEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).onLoginSuccess();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Wraps an Android Intent that the view is asked to open; the field holds the same Intent
     * object the caller passed.
     */
    static final class OpenIntentEvent implements ViewEvent {
        private final Intent intent;

        private OpenIntentEvent(Intent intent) {
            this.intent = intent;
        }

        OpenIntentEvent(Intent intent, byte b) {
            this(intent);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).openIntent(intent);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Carries a RegistrationData object to onRegistrationDataReady; nothing here checks it for
     * null.
     */
    static final class RegistrationDataEvent implements ViewEvent {
        private final RegistrationData data;

        private RegistrationDataEvent(RegistrationData data) {
            this.data = data;
        }

        RegistrationDataEvent(RegistrationData registrationData, byte b) {
            this(registrationData);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).onRegistrationDataReady(data);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Dispatched by setLoading below; execute calls setLoading on the view with the stored flag,
     * and the event is persistent.
     */
    static final class SetButtonsEnabledEvent implements ViewEvent {
        private final boolean enabled;

        private SetButtonsEnabledEvent(boolean enabled) {
            this.enabled = enabled;
        }

        SetButtonsEnabledEvent(boolean enabled, byte b) {
            this(enabled);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).setLoading(enabled);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Dispatched by setFormEnabled; the flag goes to setFormEnabled on the view, and unlike the
     * setLoading event this one is not persistent.
     */
    static final class SetFormEnabledEvent implements ViewEvent {
        private final boolean enabled;

        private SetFormEnabledEvent(boolean enabled) {
            this.enabled = enabled;
        }

        SetFormEnabledEvent(boolean enabled, byte b) {
            this(enabled);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).setFormEnabled(enabled);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * The only event here with subject 1; it carries no data and is persistent.
     */
    static final class SocialLoginResultEvent implements ViewEvent {
        private SocialLoginResultEvent() {
        }

        SocialLoginResultEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).onSocialLoginResult();
        }

        @Override
        public final int getSubject() {
            return 1;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Dispatched by setKeepSignedIn, and execute calls setKeepSignedIn with the stored flag, so
     * the field named loading holds the keep-signed-in value; persistent.
     */
    static final class SetLoadingEvent implements ViewEvent {
        private final boolean loading;

        private SetLoadingEvent(boolean loading) {
            this.loading = loading;
        }

        SetLoadingEvent(boolean loading, byte b) {
            this(loading);
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).setKeepSignedIn(loading);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * One-off event with subject 0 and no data that asks the view to show the forgot-password
     * screen.
     */
    static final class ShowForgotPasswordEvent implements ViewEvent {
        private ShowForgotPasswordEvent() {
        }

        ShowForgotPasswordEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showForgotPassword();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * One-off event with subject 0 that asks the view to show the login form.
     */
    static final class ShowLoginFormEvent implements ViewEvent {
        private ShowLoginFormEvent() {
        }

        ShowLoginFormEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showLoginForm();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Reports subject 2, a value shared only with StartRegistrationEvent; persistent and without
     * data.
     */
    static final class ShowLoginSuccessEvent implements ViewEvent {
        private ShowLoginSuccessEvent() {
        }

        ShowLoginSuccessEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showLoginSuccess();
        }

        @Override
        public final int getSubject() {
            return 2;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * One-off event with subject 0 that asks the view to show the registration form.
     */
    static final class ShowRegistrationFormEvent implements ViewEvent {
        private ShowRegistrationFormEvent() {
        }

        ShowRegistrationFormEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showRegistrationForm();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }
    }

    /**
     * Persistent with subject 0; this is the event showSocialLogin dispatches, and it calls
     * showSocialLogin on the view.
     */
    static final class ShowSocialSignInEvent implements ViewEvent {
        private ShowSocialSignInEvent() {
        }

        ShowSocialSignInEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showSocialLogin();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Subject 2 and persistent, like ShowLoginSuccessEvent, with no data.
     */
    static final class StartRegistrationEvent implements ViewEvent {
        private StartRegistrationEvent() {
        }

        StartRegistrationEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).startRegistration();
        }

        @Override
        public final int getSubject() {
            return 2;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    /**
     * Persistent welcome event with subject 0 and no data.
     */
    static final class WelcomeEvent implements ViewEvent {
        private WelcomeEvent() {
        }

        WelcomeEvent(byte b) {
            this();
        }

        @Override
        public final void execute(Object view) {
            ((LoginContract.View) view).showWelcome();
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showLoginForm() {
        dispatch(new ShowLoginFormEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void setFormEnabled(boolean enabled) {
        dispatch(new SetFormEnabledEvent(enabled, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showRegistrationForm() {
        dispatch(new ShowRegistrationFormEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showForgotPassword() {
        dispatch(new ShowForgotPasswordEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void onLoginSuccess() {
        dispatch(new LoginSuccessEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void fillCredentials(String username, String password) {
        dispatch(new FillCredentialsEvent(username, password, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void onRegistrationDataReady(RegistrationData data) {
        dispatch(new RegistrationDataEvent(data, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void startRegistration() {
        dispatch(new StartRegistrationEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showWelcome() {
        dispatch(new WelcomeEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showLoginSuccess() {
        dispatch(new ShowLoginSuccessEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showErrorMessage(int titleId, int message) {
        dispatch(new ErrorMessageEvent(titleId, message, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showFormattedError(int titleId, int message, String... args) {
        dispatch(new FormattedErrorEvent(titleId, message, args, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void setLoading(boolean enabled) {
        dispatch(new SetButtonsEnabledEvent(enabled, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void dismissDialog() {
        dispatch(new DismissDialogEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void openIntent(Intent intent) {
        dispatch(new OpenIntentEvent(intent, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void setKeepSignedIn(boolean loading) {
        dispatch(new SetLoadingEvent(loading, (byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void showSocialLogin() {
        dispatch(new ShowSocialSignInEvent((byte) 0));
    }

    @Override // com.dradatro.android.common.logincomponent.LoginContract.View
    public final void onSocialLoginResult() {
        dispatch(new SocialLoginResultEvent((byte) 0));
    }

    @Override
    public Object getView() {
        return this;
    }
}
