/*
 * Drives the login view from a LoginContract.Presenter model and a LoginFlowController. The
 * constructor subscribes to the model's login results, and to its SSO check when isLoginInProgress
 * is true. It observes both on the main thread and routes them through consumer classes to
 * handleLoginResult and handleSsoResult; destroy clears those subscriptions. A terms-of-service
 * request parks its flow number in pendingRegistration, which survives in the saved Bundle until
 * onTermsAccepted replays it. A successful login queues the model's social provider actions on the
 * flow controller, and loadUsers then waits for its result in onServerCheck.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.login.LoginContract;
import com.dradatro.android.login.registration.RegistrationData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;


public class LoginPresenter extends LoginContract.BaseLoginPresenter {
    private final LoginContract.Presenter loginModel;

    private final LoginFlowController accountStore;

    /**
     * Holds every subscription made here, including one more for each loadUsers call; destroy
     * clears them.
     */
    private CompositeDisposable disposables;

    /**
     * Flow number awaiting terms acceptance, or null when none is waiting.
     */
    private IntHolder pendingRegistration;

    public LoginPresenter(LoginContract.Presenter loginModel, LoginFlowController accountStore) {
        this.loginModel = loginModel;
        this.accountStore = accountStore;
        disposables = new CompositeDisposable();

        // With LoginModel this flag is the config's marketing consent switch.
        if (loginModel.isLoginInProgress()) {
            disposables.add(loginModel.getRegistrationObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SsoResultConsumer(this)));
        }

        // Subscribed on the io scheduler but observed on the main thread, so handleLoginResult can
        // update the view.
        disposables.add(loginModel.getLoginObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginResultConsumer(this)));
    }

    public void connectFacebook(Activity container) {
        view().showProgress();
        loginModel.onActivityResumed(container);
    }

    @Override
    public void destroy() {
        disposables.clear();
        loginModel.destroy();
    }

    public void connectGoogle() {
        view().showProgress();
        // Google login only shows the terms dialog here; the model's Google connector is reached
        // through onLoginResult instead.
        view().showTermsDialog();
    }

    public void connectDocomo(Activity container) {
        loginModel.attachActivity(container);
    }

    public void showRegistrationForm() {
        view().showGooglePlusLogin();
    }

    public void loginWithEmail() {
        view.showLoginForm();
        loginModel.loadRegistrationData();
    }

    public void onAccountSelected(Activity container, AccountCredentials credentials) {
        // Without an account type, the email and password are filled into the form; an account
        // type outside the three cases does nothing.
        if (credentials.getAccountType() == null) {
            showLoginCredentials(credentials);
        } else {
            switch (credentials.getAccountType()) {
                case "https://accounts.google.com":
                    connectGoogle();
                    break;
                case "https://www.facebook.com":
                    connectFacebook(container);
                    break;
                case "https://www.nttdocomo.co.jp":
                    connectDocomo(container);
                    break;
            }
        }
    }

    public void checkLoginAllowed() {
        // With LoginModel this is true only while agbAccepted is false, so after setLoading(true)
        // this branch exits the view.
        if (loginModel.isAutoLoginEnabled()) {
            view().setSignUpEnabled(true);
        } else {
            rejectLogin();
        }
    }

    public void startWeChatLogin() {
        // With LoginModel this asks whether the WeChat app exists; the model's onResume then
        // starts the WeChat login.
        if (loginModel.isRegistrationMode()) {
            view().showProgress();
            loginModel.onResume();
        } else {
            view().showForgotPassword();
        }
    }

    public void onTermsAccepted(boolean tToS) {
        if (tToS) {
            loginModel.setLoading(true);

            // With nothing pending the view exits; otherwise the flow is replayed as setFlag(flow,
            // true) and then cleared so it runs once. Example: a pending 6 makes LoginModel call
            // the Google connector's trackAttempt(true) on a computation thread.
            if (pendingRegistration == null) {
                rejectLogin();
            } else {
                loginModel.setFlag(pendingRegistration.getValue(), true);
                pendingRegistration = null;
            }
        } else {
            // Declining only hides progress; any pending flow stays stored.
            view().hideProgress();
        }
    }

    public void onLoginCompleted() {
        loginModel.onPause();
        view().showSignUpForm();
    }

    public void onLoginResult(GoogleUser result) {
        loginModel.onLoginResult(result);
    }

    public void onGoogleError(String debugMessage) {
        loginModel.onEmailEntered(debugMessage);
        view().hideProgress();
        // 6 is the Google flow number, so with LoginModel the third-party message names Google.
        showThirdPartyError(6);
    }

    public void onDocomoFailed() {
        showNoConnectionError();
    }

    public void onDocomoConnect(DocomoConnectListener.DocomoProfile profile, String code, String pkce) {
        view.showProgress();
        loginModel.onSocialLoginResult(profile, code, pkce);
    }

    public void onConnectError(int errorCode) {
        loginModel.onRequestCode(errorCode);
        view.hideProgress();
        // 5 is the Docomo flow number.
        showThirdPartyError(5);
    }

    public void hideLoginProgress() {
        view.hideProgress();
    }

    public void register(RegistrationData data) {
        view().showProgress();
        loginModel.onRegistrationData(data);
    }

    public void onSkipRegistration() {
        view().showProgress();
        // Goes straight to the same finish as REGISTRATION_SUCCESS, without the email prefill.
        onLoginFinished();
    }

    @Override
    public void onViewAttached(LoginContract.View view) {
        super.onViewAttached(view);

        // Uses the view argument because the view is still being attached; with LoginModel the
        // test is a non-empty custom title in the config.
        if (loginModel.isPasswordRequired()) {
            view.showProviderIcon(loginModel.getDefaultEmail(), loginModel.getBackgroundResId());
        } else {
            view.setToolbarIcon(loginModel.getBackgroundResId());
        }
    }

    public void loadLoginOptions() {
        // Pushes every config-derived resource and switch to the view in one pass, then lets the
        // model post the login screen event.
        view().showUserInfoDialog(loginModel.getLogoResId(),
                loginModel.getAccentColorResId(), loginModel.getParallaxFraction(),
                loginModel.getTitleResId(), loginModel.getButtonTextResId());
        view().setFormEnabled(loginModel.isTermsAccepted());
        view().setLoginButtonEnabled(loginModel.isSocialLoginAvailable());
        view().setRememberMe(loginModel.isLoginRequired());
        view().setPasswordVisible(loginModel.hasPendingRequest());
        view().setSocialButtonsEnabled(loginModel.isFacebookEnabled());

        if (loginModel.isGooglePlusEnabled()) {
            view().showFacebookLogin();
        }

        loginModel.onPause();
    }

    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        loginModel.restoreState(savedInstanceState);
        // The key must match the one used in onSaveInstanceState; a Bundle without it leaves
        // pendingRegistration null.
        pendingRegistration = (IntHolder) savedInstanceState.getSerializable("pending_registration_extra");
    }

    public void onSaveInstanceState(Bundle outState) {
        loginModel.onSaveInstanceState(outState);
        outState.putSerializable("pending_registration_extra", pendingRegistration);
    }

    public void onUserLoggedIn() {
        finishLogin();
    }

    public void onUserCancelled() {
        // Routed through handleLoginResult, where USER_CANCELLED only hides progress.
        handleLoginResult(new LoginResult(LoginResult.ResultType.USER_CANCELLED));
    }

    @VisibleForTesting
    public void loadUsers() {
        // Subscribes before calling proceed, so a result the controller emits in response already
        // has a listener.
        disposables.add(accountStore.observeResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerResultConsumer(this)));

        accountStore.proceed();
    }

    final void onServerCheck(Boolean result) throws Exception {
        // True exits the view through rejectLogin; false hides progress and shows the generic
        // server error.
        if (result) {
            rejectLogin();
        } else {
            view.hideProgress();
            view.showErrorMessage(R.string.login_error_dradatro_server_generic_title, R.string.login_error_dradatro_server_generic_message);
        }
    }

    public void onAccountsChanged() {
        // Same steps as finishLogin, except for the login-state emit.
        accountStore.addActions(loginModel.getSocialProviders());
        loadUsers();
    }

    public void showLoginCredentials(AccountCredentials credentials) {
        view.fillCredentials(credentials.getEmail(), credentials.getPassword());
    }

    private void finishLogin() {
        // Provider actions are queued before loadUsers calls proceed on the controller.
        UserPreferences.getInstance().emitLoginStateZero();
        accountStore.addActions(loginModel.getSocialProviders());
        loadUsers();
    }

    private void rejectLogin() {
        loginModel.onStop();
        view.exit();
    }

    void handleLoginResult(LoginResult result) {
        // Reached on the main thread through LoginResultConsumer; a type with no case here is
        // ignored.
        switch (result.getType()) {
            case LOGIN_FAILED:
            case LOGIN_ERROR_PROVIDER_CONNECTION:
            case LOGIN_ERROR_UNAUTHORIZED:
            case CHECK_USER_EXISTS_FAILED:
                view.hideProgress();
                showThirdPartyError(result.getFlowType());
                break;
            case LOGIN_ERROR_PROVIDER_AUTH:
                // Starts the provider's intent and leaves progress showing.
                view().startIntent(result.getIntent());
                break;
            case LOGIN_ERROR_CONFLICTING_USER:
                view.hideProgress();
                showConflictingUser(result.getFlowType(), result.getEmail());
                break;
            case REGISTRATION_FAILED:
                view.hideProgress();
                view.showErrorMessage(R.string.registration_error_dradatro_server_generic_title, R.string.login_error_dradatro_server_generic_message);
                break;
            case REGISTRATION_MISSING_USER_DATA:
                view.hideProgress();
                showRegistrationData(result.getRegistrationData());
                break;
            case REGISTRATION_SUCCESS:
                notifyRegistration(result.getEmail(), result.getFlowType());
                onLoginFinished();
                break;
            case NO_INTERNET:
                showNoConnectionError();
                break;
            case LOGIN_SUCCESS:
                finishLogin();
                break;
            case USER_EXISTS:
                // Both existence answers go back to the model on the same flow: false when the
                // user exists, true when not.
                loginModel.setFlag(result.getFlowType(), false);
                break;
            case USER_NOT_EXISTS:
                loginModel.setFlag(result.getFlowType(), true);
                break;
            case NEED_TO_ACCEPT_TERMS_OF_SERVICE:
                // The flow waits for onTermsAccepted; sign-up is enabled, but progress is not
                // hidden.
                pendingRegistration = new IntHolder(result.getFlowType());
                view.setSignUpEnabled(true);
                break;
            case USER_CANCELLED:
                view().hideProgress();
                break;
        }
    }

    private void showRegistrationData(RegistrationData data) {
        if (data == null) {
            return;
        }

        view().showRegistrationData(data);
    }

    private void showConflictingUser(int errorType, String email) {
        // Flow 5 gets its own message with only the email; other flows also pass the provider name
        // from getString.
        if (errorType == 5) {
            view().showMessage(R.string.docomo_connect_error_user_already_connected_title, R.string.docomo_connect_error_user_already_connected_message, email);
        } else {
            view().showMessage(R.string.login_error_third_party_conflicting_user_title, R.string.login_error_third_party_conflicting_user_message, email, loginModel.getString(errorType));
        }
    }

    private void showThirdPartyError(int flow) {
        String error = loginModel.getString(flow);

        // flow type 1 and a missing provider name fall back to the generic Dradatro error
        if (flow == 1 || error == null) {
            view.showErrorMessage(R.string.login_error_dradatro_server_generic_title, R.string.login_error_dradatro_server_generic_message);
        } else {
            view.showMessage(R.string.login_error_third_party_server_generic_title, R.string.login_error_third_party_server_generic_message, error);
        }
    }

    void handleSsoResult(SsoCheckResult result) {
        // Reached on the main thread through SsoResultConsumer; a value without a case does
        // nothing.
        switch (result) {
            case LOGIN_SUCCESS:
                // finishLogin runs before clearForm, which tracks the session only if a tracker
                // is set.
                finishLogin();
                loginModel.clearForm();
                break;
            case NO_SSO_POSSIBLE:
                view.hideProgress();
                break;
            case SSO_MULTI_USER:
                view.hideProgress();
                view.showWelcome();
                break;
        }
    }

    private void notifyRegistration(String email, int flow) {
        // No prefill unless isGooglePlusEnabled is true, and none for an empty email.
        if (!loginModel.isGooglePlusEnabled()) {
            return;
        }

        if (email.length() > 0) {
            String accountType = null;

            // Flow 7, or any unlisted flow, leaves accountType null, which is still passed on.
            // Example: flow 2 with a non-empty email prefills with the Facebook account type.
            switch (flow) {
                case 6:
                    accountType = "https://accounts.google.com";
                    break;
                case 2:
                    accountType = "https://www.facebook.com";
                    break;
                case 5:
                    accountType = "https://www.nttdocomo.co.jp";
                    break;
            }

            view().showEmailPrefill(email, accountType);
        }
    }

    private void onLoginFinished() {
        // Emits a different login state from finishLogin and shows the email login view instead of
        // loading users.
        UserPreferences.getInstance().emitLoginStateFour();
        view().showEmailLogin();
    }

    private void showNoConnectionError() {
        // Progress is hidden first so the view is not left busy behind the error.
        view.hideProgress();
        view.showErrorMessage(R.string.login_error_no_connection_title, R.string.login_error_no_connection_message);
    }
}
