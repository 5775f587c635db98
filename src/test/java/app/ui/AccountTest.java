/*
 * Runs the app's login and account flows under Robolectric against BackendStandIn, whose
 * received() log and store() the tests read to check what the app sent and kept. Helpers at the
 * top drive the real screens. register goes through RegistrationHelper and leaves that user signed
 * in. loginScreen starts the app's StartActivity to reach the login screen, and loginByEmail fills
 * and submits that screen. Tests that need a logged-out start register a user and log out first.
 * Waiting goes through idle, which pumps the main looper until a condition holds.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import at.dradatro.server.comm.resources.data.auth.RegisterUserRequest;
import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;
import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.appstart.AppStart;
import com.dradatro.android.appstart.StartActivity;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.balance.lite.wxapi.WXEntryActivity;
import com.dradatro.android.login.additionalinfo.UserAdditionalInfoActivity;
import com.dradatro.android.login.registration.RegistrationActivity;
import com.dradatro.android.login.registration.RegistrationData;
import com.dradatro.android.marketingconsent.MarketingConsentActivity;
import com.dradatro.android.user.UserHelper;
import com.facebook.FacebookActivity;
import com.facebook.login.FacebookLoginDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInScreen;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.tencent.mm.WeChatApp;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStandIn;
import stubs.server.Store;

/**
 * Each test runs with AppStartApplication as its application, so the app's own startup code is in
 * place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class AccountTest {

    /**
     * Pumps the main looper and sleeps 10 ms per round, for at most 2000 rounds, which is about 20
     * seconds of sleep. When time runs out it returns quietly and leaves the next assertion to
     * report the failure. The sleep gives background work time to post its results to the looper.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * True when any logged request has this method and a path ending in pathEnd; matching on the
     * end ignores any prefix the app puts before the route.
     */
    private static boolean received(String method, String pathEnd) {
        return BackendStandIn.received().stream().anyMatch(r -> r.method.equals(method) && r.path.endsWith(pathEnd));
    }

    /**
     * Counts logout requests of any method. The log also keeps requests from earlier steps, so
     * tests compare this count before and after an action.
     */
    private static long logouts() {
        return BackendStandIn.received().stream().filter(r -> r.path.endsWith("/auth/logout")).count();
    }

    /**
     * Returns the text of the message view in the latest dialog, or null when no dialog has been
     * shown.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Registers a user at the backend through the app's RegistrationHelper. */
    private static RegistrationResult register(String email) throws InterruptedException {
        RegisterUserRequest request = new RegisterUserRequest();
        request.setEmail(email);
        // The fixed password set here is the one the login tests type back in.
        request.setPassword("secret1");
        request.setUserData(new UserData());
        // The listener may run off the test thread, so the result goes through an AtomicReference
        // that idle polls. It stays null if no answer comes within the wait.
        AtomicReference<RegistrationResult> result = new AtomicReference<>();
        RegistrationHelper helper = new RegistrationHelper(RuntimeEnvironment.getApplication());
        helper.setRequest(request);
        helper.setListener(new RegistrationHelper.RegistrationListener() {
            public void onRegistrationSucceeded() { result.set(RegistrationResult.SUCCEEDED); }
            public void onRegistrationFailed(int statusCode, RegistrationResult failure) { result.set(failure); }
        });
        helper.register();
        idle(() -> result.get() != null);
        return result.get();
    }

    /** The login screen the app's start opens for a logged-out user. */
    private static LoginActivity loginScreen() throws Exception {
        // setup takes the start screen through create, start and resume. awaitStarted must return
        // a value before the started intent is read.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(AppStart.awaitStarted(start));
        // For a logged-out user, the next activity the start launches is the login screen, and its
        // intent is replayed to build that screen.
        Intent login = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    private static LoginActivity loginByEmail(String email, String password) throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_open_email).performClick();
        // Opening the email form adds its fields, so the wait lasts until the email field can be
        // found.
        idle(() -> login.findViewById(R.id.email) != null);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_email_submit).performClick();
        // The wait ends on either outcome: a successful login finishes the screen and a failed one
        // shows a dialog. Callers tell the two apart.
        idle(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return login;
    }

    private static int deviceAccounts() {
        // Counts only Android accounts of the app's own account type.
        return AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(DeviceAccount.getAccountType()).length;
    }

    @Test
    public void emailLoginFromTheStart() throws Exception {
        register("cid@example.com");
        // Logging out after the registration makes the start show the login screen instead of the
        // signed-in app.
        new UserHelper().logoutAndClearData(RuntimeEnvironment.getApplication());
        LoginActivity login = loginByEmail("cid@example.com", "secret1");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserPreferences user = UserPreferences.getInstance();
        assertEquals(1, user.loginType.get().intValue());
        assertFalse(DeviceAccountHandler.getInstance(login).getAccessToken().isEmpty());
        assertTrue(received("POST", "/auth/v2/login/dradatro"));
        // After the login, the next activity the screen started must be the marketing consent
        // screen.
        assertEquals(MarketingConsentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        register("dan@example.com");
        new UserHelper().logoutAndClearData(RuntimeEnvironment.getApplication());
        LoginActivity login = loginByEmail("dan@example.com", "wrong");
        // A rejected password keeps the login screen open and shows the failure text in a dialog.
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.email_login_error_login_failed_message), dialogMessage());
    }

    @Test
    public void forgotPasswordAsksTheBackendForAMail() throws Exception {
        register("fay@example.com");
        new UserHelper().logoutAndClearData(RuntimeEnvironment.getApplication());
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_open_email).performClick();
        idle(() -> login.findViewById(R.id.email) != null);
        ((EditText) login.findViewById(R.id.email)).setText("fay@example.com");
        // Only the email is filled in, because the password reset needs no password.
        login.findViewById(R.id.login_forgot_password).performClick();
        // The toast signals that the backend answered the reset request.
        idle(() -> ShadowToast.getLatestToast() != null);
        assertTrue(received("POST", "/auth/reset_password"));
        assertEquals(login.getString(R.string.password_reset_mail_sent), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills every field of the registration form and picks a gender but does not submit, so
     * callers can set up the terms state first.
     */
    private static RegistrationActivity filledRegistration(Intent intent, String email) {
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.registration_first_name)).setText("Eve");
        ((EditText) screen.findViewById(R.id.registration_last_name)).setText("Lee");
        ((EditText) screen.findViewById(R.id.registration_email)).setText(email);
        ((EditText) screen.findViewById(R.id.registration_password)).setText("secret1");
        ((EditText) screen.findViewById(R.id.registration_birthday)).setText("1990-05-17");
        screen.findViewById(R.id.registration_gender_female).performClick();
        return screen;
    }

    @Test
    public void registrationScreenRegistersAtTheBackend() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_sign_up).performClick();
        Intent registration = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // With the terms already accepted, the submit goes straight to the backend;
        // registrationAsksForTheTermsFirst covers the other case.
        UserPreferences.getInstance().agbAccepted.set(true);
        RegistrationActivity screen = filledRegistration(registration, "eve@example.com");
        screen.findViewById(R.id.registration_submit).performClick();
        // The screen finishes once the backend has answered the registration.
        idle(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        UserPreferences user = UserPreferences.getInstance();
        assertEquals("eve@example.com", user.email.get());
        assertEquals(1, user.loginType.get().intValue());
        // A positive user id shows that the backend's answer was stored in the preferences.
        assertTrue(user.userId.get() > 0);
        assertTrue(received("POST", "/auth/register"));
    }

    /**
     * A fixed phone-sized screen gives the terms layout real sizes, which the height checks below
     * need.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void registrationAsksForTheTermsFirst() throws Exception {
        LoginActivity login = loginScreen();
        // Without accepted terms, submitting the form must open the terms screen and send nothing
        // to the backend yet.
        UserPreferences.getInstance().agbAccepted.set(false);
        login.findViewById(R.id.login_sign_up).performClick();
        RegistrationActivity screen = filledRegistration(shadowOf(login).getNextStartedActivity(), "kim@example.com");
        screen.findViewById(R.id.registration_submit).performClick();
        Intent termsIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThemedTermsOfServiceActivity.class.getName(), termsIntent.getComponent().getClassName());
        assertFalse(received("POST", "/auth/register"));
        // visible() attaches the window so that views are measured and laid out; without it every
        // height would be zero.
        ThemedTermsOfServiceActivity terms = Robolectric.buildActivity(ThemedTermsOfServiceActivity.class, termsIntent).setup().visible().get();
        TermsWithToolbarBinding binding = DataBindingUtil.getBinding(((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0));
        // the terms text, read above the footer's accept button
        TextView text = (TextView) ((ViewGroup) binding.contentBinding.frameContainer.getChildAt(0)).getChildAt(0);
        assertEquals(terms.getString(R.string.terms_of_service_text), text.getText().toString());
        assertTrue(text.getHeight() > 0 && binding.contentBinding.headerBinding.getHeight() > 0);
        // Clicking this view must finish the terms screen with its result.
        binding.contentBinding.headerBinding.performClick();
        assertTrue(terms.isFinishing());
        // Robolectric does not pass results between activities on its own, so the terms' result
        // code is handed to the registration screen here.
        shadowOf(screen).receiveResult(termsIntent, shadowOf(terms).getResultCode(), null);
        idle(screen::isFinishing);
        // The registration that follows must carry agbAccepted true in its body. The body also
        // serves as the failure message of the assertion.
        String body = BackendStandIn.received().stream().filter(r -> r.path.endsWith("/auth/register")).findFirst().get().body;
        assertTrue(body, body.contains("\"agbAccepted\":true"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theTermsWithoutAcceptanceShowNoAcceptFooter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both values go through the same steps, and each getNextStartedActivity call takes the
        // intent the loop has just started.
        for (boolean acceptRequired : new boolean[] {false, true}) {
            ThemedTermsOfServiceActivity.Companion.startThemedActivity(host, acceptRequired);
            Intent intent = shadowOf(host).getNextStartedActivity();
            ThemedTermsOfServiceActivity terms = Robolectric.buildActivity(ThemedTermsOfServiceActivity.class, intent).setup().visible().get();
            // the footer's disclaimer "By tapping Accept..." stands only over an accept button
            TextView disclaimer = terms.findViewById(R.id.disclaimer);
            // A hidden view or one with zero height counts as absent, so the check needs both
            // isShown and a positive height.
            assertEquals(acceptRequired, disclaimer.isShown() && disclaimer.getHeight() > 0);
        }
    }

    @Test
    public void aLoginConflictWhoseBodyIsNoJsonStillShowsTheError() {
        AtomicReference<Integer> message = new AtomicReference<>();
        // Only showErrorDialog records anything; the other callbacks stay empty because the test
        // looks only at the dialog message.
        new LoginResponseHandler(WebService.LoginProviderType.Dradatro, RuntimeEnvironment.getApplication()) {
            public void handleV2Response(LoginV2Response response) { }
            public void onLoginComplete(boolean isNewUser) { }
            public void showErrorDialog(int titleId, int messageId, int code, LoginV2Response response) { message.set(messageId); }
        }.onError(403, null, "<html><body>403 Forbidden</body></html>");
        // The body passed to onError is HTML, not JSON, yet a 403 must still map to the
        // user-exists text.
        assertEquals(R.string.registration_error_user_already_exists, message.get().intValue());
    }

    @Test
    public void registeringATakenEmailSaysTheUserExists() throws Exception {
        register("bob@example.com");
        // The first call has already registered the email, so the second call with the same email
        // must come back as USER_ALREADY_EXISTS instead of SUCCEEDED.
        assertEquals(RegistrationResult.USER_ALREADY_EXISTS, register("bob@example.com"));
    }

    @Test
    public void additionalInfoUploadsHeightAndWeight() throws Exception {
        register("gus@example.com");
        // The registration left the user signed in, so the info screen can upload for the current
        // user id without a login.
        UserAdditionalInfoActivity screen = Robolectric.buildActivity(UserAdditionalInfoActivity.class,
                UserAdditionalInfoActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        ((EditText) screen.findViewById(R.id.additional_info_height)).setText("183");
        ((EditText) screen.findViewById(R.id.additional_info_weight)).setText("77");
        screen.findViewById(R.id.additional_info_done).performClick();
        // The upload goes to the path of the signed-in user's id, so the wait keys on that id.
        idle(() -> received("POST", "/users/" + UserPreferences.getInstance().userId.get()));
        assertTrue(screen.isFinishing());
        // The height typed as 183 is stored as 1.83, that is divided by 100; the 0.001 delta
        // absorbs float rounding.
        assertEquals(1.83f, UserPreferences.getInstance().height.get(), 0.001f);
        String body = BackendStandIn.received().stream().filter(r -> r.path.endsWith("/users/" + UserPreferences.getInstance().userId.get())).findFirst().get().body;
        assertTrue(body, body.contains("1.83") && body.contains("77"));
    }

    @Test
    public void aWeightWithADecimalCommaShowsTheWeightErrorOnTheScreen() throws Exception {
        register("jon@example.com");
        UserAdditionalInfoActivity screen = Robolectric.buildActivity(UserAdditionalInfoActivity.class,
                UserAdditionalInfoActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        EditText weight = screen.findViewById(R.id.additional_info_weight);
        weight.setText("77,5");
        // A decimal comma is rejected as soon as the button is clicked, so no wait is needed
        // before the checks.
        screen.findViewById(R.id.additional_info_done).performClick();
        assertNotNull(weight.getError());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void marketingConsentIsStoredAtTheBackend() throws Exception {
        register("hal@example.com");
        MarketingConsentActivity screen = Robolectric.buildActivity(MarketingConsentActivity.class,
                MarketingConsentActivity.createIntent(RuntimeEnvironment.getApplication(), "login")).setup().get();
        // The layout's binding is read from the first child of the content view, where the screen
        // placed its layout.
        MarketingConsentBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.primaryButton.performClick();
        // The list is taken before the wait and read again by idle, so it has to be the same list
        // the store appends to.
        List<JsonObject> consents = BackendStandIn.store().users.get(UserPreferences.getInstance().userId.get()).consents;
        idle(() -> !consents.isEmpty());
        assertTrue(screen.isFinishing());
        // The consent body must hold exactly the two attribute fields, with the context passed to
        // createIntent.
        assertEquals("{\"accepted\":true,\"context\":\"login\"}", consents.get(0).toString());
    }

    @Test
    public void deviceAccountLogsTheUserBackIn() throws Exception {
        register("ida@example.com");
        new UserHelper().logoutAndClearData(RuntimeEnvironment.getApplication());
        loginByEmail("ida@example.com", "secret1");
        long userId = UserPreferences.getInstance().userId.get();
        Context context = RuntimeEnvironment.getApplication();
        // logout2 with false must leave the device account in place, because the SSO login that
        // follows has to find it and sign the same user back in.
        new UserHelper().logout2(context, false);
        assertEquals(SsoCheckResult.LOGIN_SUCCESS, new SsoLoginManager().performSsoLogin(context));
        assertEquals(userId, UserPreferences.getInstance().userId.get().longValue());
    }

    @Test
    public void logoutClearsTheUserAndItsDeviceAccounts() throws Exception {
        register("jay@example.com");
        new UserHelper().logoutAndClearData(RuntimeEnvironment.getApplication());
        loginByEmail("jay@example.com", "secret1");
        // The email login adds exactly one device account for the user.
        assertEquals(1, deviceAccounts());
        // The count is taken first so the wait can tell when a new logout request arrives, since
        // the log also holds earlier ones.
        long logouts = logouts();
        assertTrue(new UserHelper().logoutAndClearData(RuntimeEnvironment.getApplication()));
        idle(() -> logouts() > logouts);
        assertFalse(UserPreferences.getInstance().isLoggedInUser());
        assertEquals(0, deviceAccounts());
        // Exactly one new logout request must have been sent.
        assertEquals(logouts + 1, logouts());
    }

    /** The screen the login screen starts for an answer (the start's own requests skipped). */
    private static Intent askedFor(Activity screen, Class<?> asked) throws InterruptedException {
        AtomicReference<Intent> found = new AtomicReference<>();
        idle(() -> {
            // Drains the activities started for a result. A non-matching intent leaves found null,
            // so the loop takes the next one; it stops at the first match or when none are left.
            // idle repeats this until a match shows up, and the method returns null if none ever
            // does.
            for (ShadowActivity.IntentForResult next; found.get() == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                found.set(next.intent.getComponent().getClassName().equals(asked.getName()) ? next.intent : null);
            }
            return found.get() != null;
        });
        return found.get();
    }

    @Test
    public void googleSignInLogsAnExistingUserIn() throws Exception {
        // The user exists at the backend before the sign-in, so the login must find that user
        // instead of registering a new one.
        long id = BackendStandIn.store().addProviderUser("google", "gil", "gil@example.com").id;
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_google).performClick();
        Intent signIn = askedFor(login, SignInHubActivity.class);
        // providerSignIn gives the token the backend accepts for this provider profile, and the
        // same token goes into the sign-in result below.
        String token = BackendStandIn.store().providerSignIn("google", "{\"id\":\"gil\"}");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInScreen.signedIn("gil", token, "gil@example.com", "Gil", "Ray"));
        idle(login::isFinishing);
        assertEquals(id, UserPreferences.getInstance().userId.get().longValue());
        assertEquals(6, UserPreferences.getInstance().loginType.get().intValue());
    }

    @Test
    public void googleSignInRegistersANewUserWithTheAccountsNames() throws Exception {
        LoginActivity login = loginScreen();
        // The terms are accepted ahead, so the new user's flow does not stop at the terms screen.
        UserPreferences.getInstance().agbAccepted.set(true);
        login.findViewById(R.id.login_google).performClick();
        Intent signIn = askedFor(login, SignInHubActivity.class);
        String token = BackendStandIn.store().providerSignIn("google", "{\"id\":\"gia\",\"email\":\"gia@example.com\",\"given_name\":\"Gia\",\"family_name\":\"Ray\"}");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInScreen.signedIn("gia", token, "gia@example.com", "Gia", "Ray"));
        // the form asks for the birthday and gender Google did not give
        Intent form = askedFor(login, RegistrationActivity.class);
        RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class, form).setup().get();
        ((EditText) screen.findViewById(R.id.registration_birthday)).setText("1990-05-17");
        screen.findViewById(R.id.registration_gender_female).performClick();
        screen.findViewById(R.id.registration_submit).performClick();
        // The form's result is handed back to the login screen here, which then completes the
        // registration.
        shadowOf(login).receiveResult(form, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(login::isFinishing);
        Store.User user = BackendStandIn.store().users.get(UserPreferences.getInstance().userId.get());
        assertEquals("gia@example.com", user.email);
        // The names stored at the backend must be the ones from the Google profile.
        assertEquals("Gia Ray", user.data.get("firstName").getAsString() + " " + user.data.get("lastName").getAsString());
        assertEquals("Gia", UserPreferences.getInstance().firstName.get());
    }

    @Test
    public void facebookSignInRegistersANewUser() throws Exception {
        LoginActivity login = loginScreen();
        UserPreferences.getInstance().agbAccepted.set(true);
        login.findViewById(R.id.login_facebook).performClick();
        Intent dialog = askedFor(login, FacebookActivity.class);
        // The profile given to providerSignIn carries email, name, gender and birthday, and the
        // test expects the login to finish without asking for a form.
        String token = BackendStandIn.store().providerSignIn("facebook", "{\"id\":\"4712\",\"email\":\"flo@example.com\",\"first_name\":\"Flo\",\"gender\":\"female\",\"birthday\":\"05/17/1990\"}");
        shadowOf(login).receiveResult(dialog, Activity.RESULT_OK, FacebookLoginDialog.loggedIn(dialog, "4712", token));
        idle(login::isFinishing);
        // The app must read the Facebook profile itself before registering.
        assertTrue(received("GET", "/graph.facebook.com/v2.8/me"));
        String body = BackendStandIn.received().stream().filter(r -> r.path.endsWith("/auth/register")).findFirst().get().body;
        // The registration body must include both the email and the provider token.
        assertTrue(body, body.contains("flo@example.com") && body.contains(token));
        assertTrue(UserPreferences.getInstance().userId.get() > 0);
    }

    @Test
    public void weChatSignInAsksANewUserForTheMissingData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Installing the package info makes the WeChat app look installed, so the login can hand
        // off to it.
        shadowOf(app.getPackageManager()).installPackage(WeChatApp.packageInfo());
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_wechat).performClick();
        Intent asked;
        // Skips started activities until reaching the one aimed at the WeChat package.
        do {
            asked = shadowOf(login).getNextStartedActivity();
        } while (!asked.getComponent().getPackageName().equals("com.tencent.mm"));
        String token = BackendStandIn.store().providerSignIn("wechat", "{\"id\":\"o-wu\",\"nickname\":\"Wu\",\"sex\":1}");
        // authorize answers with the code tied to the token. The app's WXEntryActivity is then
        // built from the next started intent so that it takes that answer.
        WeChatApp.authorize(app, asked, BackendStandIn.store().providerCode(token));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // The registration form is expected with prefilled data: the nickname as first name and
        // the WeChat id in the phone field.
        RegistrationData data = askedFor(login, RegistrationActivity.class).getParcelableExtra(RegistrationActivity.EXTRA_DATA);
        assertEquals("Wu", data.getFirstName());
        assertEquals("o-wu", data.getPhone());
    }
}
