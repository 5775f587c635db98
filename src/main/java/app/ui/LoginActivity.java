/*
 * Runs the login hub as the view of a LoginPresenter. It turns clicks, activity results and Google
 * sign-in events into presenter calls, and turns the presenter's view callbacks into screens,
 * dialogs and visibility changes. onCreate builds the presenter from the login config and any
 * goal-tour answers, restores its state, attaches the view and loads the options; onDestroy undoes
 * this. Terms, registration and Google sign-in run as activities for result, and every other
 * result goes to the Facebook app.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.login.LoginContract;
import com.dradatro.android.login.email.EmailLoginFragment;
import com.dradatro.android.login.registration.RegistrationActivity;
import com.dradatro.android.login.registration.RegistrationData;
import com.dradatro.android.marketingconsent.MarketingConsentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The login hub: sign-up options and the email login form. A finished login (email or social) runs
 * the post-login actions through LoginPresenter and closes the screen with RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity implements LoginContract.View, LoginActions, EmailLoginFragment.Listener {

    /**
     * These request codes let onActivityResult tell the started activities apart, so they must
     * differ from each other. Any code not listed here is handed to the Facebook app.
     */
    private static final int REQUEST_TERMS = 7001;
    private static final int REQUEST_REGISTRATION = 7003;
    private static final int REQUEST_GOOGLE_SIGN_IN = 1851;

    private LoginPresenter presenter;
    private View progress;
    private GoogleSignInHelper googleSignIn;
    /**
     * Kept so onDestroy can dispose it; after that, sign-in results no longer reach this activity.
     */
    private io.reactivex.disposables.Disposable googleSignInEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progress = findViewById(R.id.progress);
        // Each button forwards to the LoginActions method of the same name, which makes a single
        // presenter call.
        findViewById(R.id.login_open_email).setOnClickListener(this::onLoginClicked);
        findViewById(R.id.login_sign_up).setOnClickListener(this::onSignupClicked);
        findViewById(R.id.login_facebook).setOnClickListener(this::onFacebookClicked);
        findViewById(R.id.login_google).setOnClickListener(this::onGoogleClicked);
        findViewById(R.id.login_wechat).setOnClickListener(this::onWeChatClicked);

        // the answers of a goal tour before this login, applied and uploaded once the user is logged in
        UserDataHolder tourData = EventBus.getDefault().getStickyEvent(UserDataHolder.class);
        // The tour answers are null when no UserDataHolder sticky event is on the bus.
        LoginModel model = new LoginModel(this, LoginConfigs.requireLoginConfig(RtApplication.getInstance()),
                tourData != null ? tourData.getUserData() : null);
        presenter = new LoginPresenter(model, new LoginFlowController());
        // not auto-managed: the sign-in intent needs no connected client, and a failed connection
        // (no Google Play services) would put up Google's error dialog over the login screen
        googleSignIn = new GoogleSignInHelper(this, false);
        // Subscribed before the presenter attaches and before any sign-in can start, so no result
        // is missed.
        googleSignInEvents = googleSignIn.getSignInEvents().subscribe(this::onGoogleSignIn);
        // Restoring before onViewAttached lets the presenter start from its saved state rather
        // than a fresh one.
        if (savedInstanceState != null) {
            presenter.restoreInstanceState(savedInstanceState);
        }
        presenter.onViewAttached(this);
        presenter.loadLoginOptions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate. Google events stop first, so none reach a presenter that is
        // being detached and destroyed.
        googleSignInEvents.dispose();
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each known request code returns after it is handled; the codes differ, so the order of
        // these checks does not matter.
        if (requestCode == REQUEST_TERMS) {
            // Any result other than RESULT_OK, including RESULT_CANCELED from Back, counts as the
            // terms being declined.
            presenter.onTermsAccepted(resultCode == Activity.RESULT_OK);
            return;
        }
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            googleSignIn.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_REGISTRATION) {
            // A registration that did not end with RESULT_OK only hides the spinner, leaving the
            // user on the hub.
            if (resultCode != Activity.RESULT_OK) {
                hideProgress();
            } else if (data != null && data.hasExtra(RegistrationActivity.EXTRA_DATA)) {
                // A social sign-in with its missing data filled in goes on at the backend.
                presenter.register(data.getParcelableExtra(RegistrationActivity.EXTRA_DATA));
            } else {
                // A successful registration with no EXTRA_DATA takes the logged-in path directly.
                presenter.onUserLoggedIn();
            }
            return;
        }
        // Every other request code goes to the Facebook app's result handler.
        FacebookAppProvider.getFacebookApp(this).onActivityResult(this, requestCode, resultCode, data);
    }

    // LoginActions

    @Override
    public void onLoginClicked(View view) {
        presenter.loginWithEmail();
    }

    @Override
    public void onRemindMeLaterClicked(View view) {
        presenter.onSkipRegistration();
    }

    @Override
    public void onSignupClicked(View view) {
        presenter.showRegistrationForm();
    }

    @Override
    public void onFacebookClicked(View view) {
        presenter.connectFacebook(this);
    }

    @Override
    public void onGoogleClicked(View view) {
        presenter.connectGoogle();
    }

    @Override
    public void onWeChatClicked(View view) {
        presenter.startWeChatLogin();
    }

    @Override
    public void onDocomoClicked(View view) {
        presenter.connectDocomo(this);
    }

    // EmailLoginFragment.Listener

    @Override
    public void onEmailLoginSucceeded() {
        // A finished email login takes the same post-login path as a completed registration.
        presenter.onUserLoggedIn();
    }

    @Override
    public void showEmailProgress(boolean show) {
        // The email form drives the same spinner that the presenter's showProgress and
        // hideProgress use.
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // LoginContract.View

    @Override
    public void showWelcome() {
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void exit() {
        // The sticky tour answers are removed here, so a later LoginActivity builds its model
        // without them.
        EventBus.getDefault().removeStickyEvent(UserDataHolder.class);
        // The consent screen is started without waiting for a result, and this screen finishes
        // with RESULT_OK right after starting it.
        if (LoginConfigs.requireLoginConfig(RtApplication.getInstance()).isMarketingConsentRequired()) {
            startActivity(MarketingConsentActivity.createIntent(this, "login"));
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setFormEnabled(boolean enabled) {
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginForm() {
        // The email form replaces the content of login_container and is added to the back stack,
        // so Back returns to the sign-up options.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, new EmailLoginFragment())
                .addToBackStack("email_login")
                .commit();
    }

    @Override
    public void showSignUpForm() {
    }

    @Override
    public void showForgotPassword() {
        findViewById(R.id.login_wechat).setVisibility(View.GONE);
    }

    /** Google's answer to the sign-in the presenter's connectGoogle started. */
    private void onGoogleSignIn(SignInResult result) {
        // Each sign-in result type maps to at most one presenter call; any type not listed falls
        // through to onUserCancelled.
        switch (result.getType()) {
            case GOOGLE_SIGN_IN_SUCCESS:
                presenter.onLoginResult(result.getAccount());
                break;
            case GOOGLE_SIGN_IN_ERROR:
                presenter.onGoogleError(result.getErrorMessage());
                break;
            case NO_INTERNET:
                // No presenter call here: the screen hides the spinner and shows the no-connection
                // dialog itself.
                hideProgress();
                showErrorMessage(R.string.login_error_no_connection_title, R.string.login_error_no_connection_message);
                break;
            default:
                presenter.onUserCancelled();
                break;
        }
    }

    @Override
    public void showTermsDialog() {
        // The presenter's connectGoogle: Google's sign-in, which answers in onActivityResult.
        googleSignIn.startSignIn();
    }

    /**
     * EXTRA_ACCEPT_REQUIRED is set to true; the answer comes back under REQUEST_TERMS and goes to
     * presenter.onTermsAccepted.
     */
    private void openTerms() {
        Intent intent = new Intent(this, ThemedTermsOfServiceActivity.class);
        intent.putExtra(TermsOfServiceActivity.EXTRA_ACCEPT_REQUIRED, true);
        startActivityForResult(intent, REQUEST_TERMS);
    }

    @Override
    public void showEmailLogin() {
        // The presenter's onLoginFinished, after a sign-up through a provider: on as a logged-in user.
        presenter.onUserLoggedIn();
    }

    @Override
    public void showFacebookLogin() {
    }

    @Override
    public void showGooglePlusLogin() {
        // The presenter's showRegistrationForm: the email sign-up form.
        startActivityForResult(new Intent(this, RegistrationActivity.class), REQUEST_REGISTRATION);
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        // The presenter's flag decides whether the Google button appears.
        findViewById(R.id.login_google).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRememberMe(boolean remember) {
        // The remember flag decides whether the Facebook button appears.
        findViewById(R.id.login_facebook).setVisibility(remember ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
    }

    @Override
    public void setSocialButtonsEnabled(boolean enabled) {
        // The enabled flag shows or hides the WeChat button rather than enabling it.
        findViewById(R.id.login_wechat).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSignUpEnabled(boolean enabled) {
        // The terms screen opens only when enabled is true; false changes nothing on screen.
        if (enabled) {
            openTerms();
        }
    }

    @Override
    public void setToolbarIcon(int resId) {
    }

    @Override
    public void showMessage(int title, int message, String... reason) {
        // reason fills the placeholders of the message string. When no reason is given, the
        // message is formatted with an empty argument array.
        new AlertDialog.Builder(this).setTitle(title).setMessage(getString(message, (Object[]) reason)).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showErrorMessage(int title, int message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void fillCredentials(String email, String password) {
    }

    @Override
    public void showUserInfoDialog(int iconResId, int colorResId, int id, int titleResId, int messageResId) {
    }

    @Override
    public void showRegistrationData(RegistrationData data) {
        // The registration form opens with the given data. Its result returns under
        // REQUEST_REGISTRATION, where data carrying EXTRA_DATA goes on to presenter.register.
        startActivityForResult(RegistrationActivity.createIntent(this, data), REQUEST_REGISTRATION);
    }

    @Override
    public void startIntent(Intent intent) {
        // Started without a request code, so no result from this activity reaches
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public void showEmailPrefill(String email, String provider) {
    }

    @Override
    public void showProviderIcon(String provider, int resId) {
    }
}
