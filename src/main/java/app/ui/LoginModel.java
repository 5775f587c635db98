/*
 * Backs the login screen's presenter contract. Most getters read the AppStartConfig2 directly,
 * several flags combine it with region and preference singletons, and the remaining methods route
 * work to four provider connectors. All four connectors are handed the same PublishSubject, which
 * callers see only through getLoginObservable. setFlag and onRegistrationData push work onto the
 * computation scheduler through small Action classes. Those classes call back into
 * applyConnectionSetting and completeRegistration, which pick a connector by provider number.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.FractionRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.login.LoginContract;
import com.dradatro.android.login.registration.RegistrationData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements LoginContract.Presenter {

    private AppStartConfig2 loginConfig;

    private final FacebookLoginInteractor facebookConnector;

    private final GoogleInteractor googleConnector;

    private final DocomoLoginProvider docomoConnector;

    private final WeChatInteractor weChatConnector;

    private final SsoLoginManager ssoProvider;

    private final UserData userData;

    /**
     * Holds the application context, so neither the model nor its connectors keep a reference to
     * an Activity that was passed in.
     */
    private Context context;

    /**
     * As a PublishSubject it delivers only results emitted after a subscriber joins, so nothing
     * sent before LoginPresenter subscribes is replayed.
     */
    protected PublishSubject<LoginResult> loginStateHolder;

    public LoginModel(Context context, AppStartConfig2 config, UserData userData) {
        this.loginConfig = config;
        this.userData = userData;
        this.context = context.getApplicationContext();
        // Created before the connectors so that each one receives the same non-null subject.
        loginStateHolder = PublishSubject.create();

        ssoProvider = new SsoLoginManager();

        this.facebookConnector = new FacebookLoginInteractor(this.context, loginStateHolder, userData);
        this.googleConnector = new GoogleInteractor(this.context, loginStateHolder, userData);
        this.docomoConnector = new DocomoLoginProvider(this.context, loginStateHolder);
        this.weChatConnector = new WeChatInteractor(this.context, loginStateHolder, userData);
    }

    @Override
    public int getLogoResId() {
        return loginConfig.getLogoRes();
    }

    @Override
    public int getAccentColorResId() {
        return loginConfig.getBackgroundColorRes();
    }

    @Override
    @FractionRes
    public int getParallaxFraction() {
        return loginConfig.getLogoTopMarginPercentRes();
    }

    @Override
    public int getTitleResId() {
        return loginConfig.getTitleRes();
    }

    @Override
    public int getButtonTextResId() {
        return loginConfig.getSubtitleRes();
    }

    @Override
    public void attachActivity(Activity activity) {
        docomoConnector.startLogin(activity);
    }

    @Override
    public boolean isRegistrationMode() {
        // True when the WeChat connector finds its app present; LoginPresenter then starts the
        // WeChat login instead of showing forgot-password.
        return weChatConnector.checkIfAppExist();
    }

    @Override
    public void onSocialLoginResult(DocomoConnectListener.DocomoProfile profile, String code, String pkce) {
        LoginTracker.startTrackingFlow("docomo_connect");
        docomoConnector.loginWithProfile(profile, code, pkce);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        facebookConnector.authorize(activity);
    }

    @Override
    public void onLoginResult(GoogleUser result) {
        LoginTracker.startTrackingFlow("google_connect");
        googleConnector.login(result);
    }

    @Override
    public void onResume() {
        weChatConnector.login();
    }

    @Override
    public void clearForm() {
        // Tracks the login session with the stored login type when a tracker is set; otherwise
        // does nothing.
        if (TrackingProvider.getInstance().getTracker() != null) {
            TrackingProvider.getInstance().getTracker().trackSession(RtApplication.getInstance(), UserPreferences.getInstance().loginType.get(), false, "", false);
        }
    }

    @Override
    public boolean isFacebookEnabled() {
        // True only in the China mainland region with smart lock enabled in the config; smart lock
        // on in any other region gives false.
        return loginConfig.isSmartLockEnabled() && UserPreferences.getInstance().isChinaMainlandRegion();
    }

    @Override
    public boolean isGooglePlusEnabled() {
        // All three must hold: outside the China mainland region, Google enabled in the config,
        // and the smartLockIncompatibleAndDisabled preference false.
        return !UserPreferences.getInstance().isChinaMainlandRegion() && loginConfig.isGoogleEnabled() && !AppPreferences.getInstance().smartLockIncompatibleAndDisabled.get();
    }

    @Override
    public boolean isPasswordRequired() {
        // TextUtils.isEmpty treats null as empty, so a missing custom title gives false;
        // getDefaultEmail returns this same title.
        return !TextUtils.isEmpty(loginConfig.getCustomTitle());
    }

    @Override
    public Observable<LoginResult> getLoginObservable() {
        // hide() lets callers subscribe without being able to cast back to the subject and emit
        // results themselves.
        return loginStateHolder.hide();

    }

    @Override
    public void setLoading(boolean loading) {
        // Writes the agbAccepted preference, which isAutoLoginEnabled reads back inverted: after
        // setLoading(true), isAutoLoginEnabled returns false.
        UserPreferences.getInstance().agbAccepted.set(loading);
    }

    @Override
    public boolean hasPendingRequest() {
        // Same test as isLoginRequired: false only in the China mainland region.
        return !UserPreferences.getInstance().isChinaMainlandRegion();
    }

    @Override
    public void setFlag(int i, boolean flag) {
        // Wraps the call in ConnectionSettingRunnable and subscribes it with the Schedulers.computation()
        // scheduler, so the connector is not called inline.
        Completable.fromAction(new ConnectionSettingRunnable(this, i, flag))
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    // provider types: 2 Facebook, 5 Docomo, 6 Google, 7 WeChat
    final void applyConnectionSetting(int i, boolean flag) throws Exception {
        // Runs on a computation thread via ConnectionSettingRunnable; a number other than 7, 2, 5
        // or 6 matches no case and does nothing.
        switch (i) {
            case 7:
                weChatConnector.trackAttempt(flag);
                break;
            case 2:
                facebookConnector.trackAttempt(flag);
                break;
            case 5:
                docomoConnector.trackAttempt(flag);
                break;
            case 6:
                googleConnector.trackAttempt(flag);
                break;
        }
    }

    @Override
    public boolean isLoginRequired() {
        return !UserPreferences.getInstance().isChinaMainlandRegion();
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return !UserPreferences.getInstance().agbAccepted.get();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All four connectors write into one Bundle, the same one restoreState later hands back to
        // each of them.
        googleConnector.onSaveInstanceState(outState);
        facebookConnector.onSaveInstanceState(outState);
        docomoConnector.onSaveInstanceState(outState);
        weChatConnector.onSaveInstanceState(outState);
    }

    @Override
    public boolean isTermsAccepted() {
        return loginConfig.isSocialLoginEnabled();
    }

    @Override
    public String getString(int i) {
        // Uses the provider numbers of applyConnectionSetting; any other value, such as 1, gives
        // an empty string rather than null.
        if (i == 7) {
            return "WeChat";
        }

        if (i == 2) {
            return "Facebook";
        }

        if (i == 5) {
            return "Docomo";
        }

        if (i == 6) {
            return "Google";
        }
        return "";
    }

    @Override
    public void onPause() {
        // LoginPresenter calls this from both loadLoginOptions and onLoginCompleted, so the screen
        // is tracked each time either one runs.
        EventBus.getDefault().post(new LoginEvent("login"));
        LoginAnalytics.INSTANCE.trackScreen("login_main");
    }

    @Override
    public boolean isLoginInProgress() {
        return loginConfig.isMarketingConsentRequired();
    }

    @Override
    public void loadRegistrationData() {
        EventBus.getDefault().post(new LoginEvent("login_dradatro"));
        LoginAnalytics.INSTANCE.trackScreen("email_login");
    }

    @Override
    public void onRegistrationData(RegistrationData data) {
        // Dropped before scheduling, since completeRegistration reads the unit system from the
        // data at once.
        if (data == null) {
            return;
        }

        Completable.fromAction(new RegistrationRunnable(this, data))
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    final void completeRegistration(RegistrationData data) throws Exception {
        // Picks the connector by unit-system value, using the provider numbers of
        // applyConnectionSetting; 5 and any other value match no case, so the data is ignored.
        switch (data.getUnitSystem()) {
            case 7:
                weChatConnector.onRegistrationData(data);
                break;
            case 2:
                facebookConnector.onRegistrationData(data);
                break;
            case 6:
                googleConnector.onRegistrationData(data);
                break;
        }
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        googleConnector.restoreState(savedInstanceState);
        facebookConnector.restoreState(savedInstanceState);
        docomoConnector.restoreState(savedInstanceState);
        weChatConnector.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean isSocialLoginAvailable() {
        // Needs both the config's Facebook switch and Docomo support for this context.
        return loginConfig.isFacebookEnabled() && DocomoUtil.isDocomoSupported(context);
    }

    @Override
    public String getDefaultEmail() {
        return loginConfig.getCustomTitle();
    }

    @Override
    @DrawableRes
    public int getBackgroundResId() {
        return loginConfig.getBackgroundDrawableRes();
    }

    @Override
    public Observable<SsoCheckResult> getRegistrationObservable() {
        // Builds a new observable on every call; LoginPresenter subscribes to it only when
        // isLoginInProgress is true.
        return ssoProvider.createLoginObservable(context);
    }

    private boolean hasUserData() {
        return userData != null;
    }

    @Override
    public List<AppStartAction> getSocialProviders() {
        // Returns a fresh list on each call: one UploadUserDataAction when user data was supplied,
        // otherwise empty, never null.
        List<AppStartAction> result = new ArrayList<>();

        if (hasUserData()) {
            result.add(new UploadUserDataAction(userData));
        }
        return result;
    }

    @Override
    public void onEmailEntered(String code) {
        // The string argument is logged as the Google connect error code.
        LoginTracker.trackEvent("google_connect", "user_google_connect_error", new KeyValuePair("rt_user_connect_error_code", code));
    }

    @Override
    public void destroy() {
        // Only the WeChat connector is given a destroy call.
        weChatConnector.destroy();
    }

    @Override
    public void onRequestCode(int code) {
        LoginTracker.trackEvent("docomo_connect", "user_docomo_connect_error", new KeyValuePair("rt_user_connect_error_code", code));
    }

    @Override
    public void onStop() {
        // LoginPresenter calls this right before the view exits.
        AppPreferences.getInstance().isFirstViewAfterLogin.set(true);
    }
}
