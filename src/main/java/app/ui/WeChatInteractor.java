/*
 * Drives a WeChat sign-in: login checks connectivity and asks the helper to authorize, then
 * callbacks chain code to access token to user info, keeping openId, accessToken and a WeChatUser
 * built from the profile. The base class's checkUserExists leads to trackAttempt, which either
 * logs in directly or publishes a request for missing registration data that comes back through
 * onRegistrationData. performLogin sends everything to the server, and loginListener writes the
 * returned user into preferences and reports success or error. Each error callback in the WeChat
 * chain publishes LOGIN_ERROR_PROVIDER_CONNECTION on resultPublisher.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;
import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.login.registration.RegistrationData;
import com.dradatro.android.user.UserHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.ui.WebService.LoginProviderType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeChatInteractor extends LoginActionBase {
    public static final Companion Companion = new Companion();
    private String accessToken;
    private final WeChatHelper weChatHelper;
    private final String TAG;
    private final LoginResponseHandler loginListener;
    private String openId;
    private WeChatUser weChatUser;

    public static final class Companion {
        private Companion() {
        }
    }

    public WeChatInteractor(Context context, io.reactivex.subjects.PublishSubject<LoginResult> statusSubject, UserData presentData) {
        super(context, statusSubject, presentData, 7);
        this.weChatHelper = new WeChatHelper(context);
        this.TAG = "WeChat";
        // Server responses for performLogin arrive here; handleV2Response copies the returned user
        // into preferences before onLoginComplete reports success.
        this.loginListener = new LoginResponseHandler(LoginProviderType.WeChat, context) {
            @Override
            public void handleV2Response(LoginV2Response response) {
                UserPreferences userPreferences = UserPreferences.getInstance();
                PersistentSetting<Long> userId = userPreferences.userId;
                UserData me = response.getMe();
                userId.setIfChanged((long) me.getId().intValue());
                PersistentSetting<String> email = userPreferences.email;
                email.setIfChanged(response.getMe().getEmail());
                new UserHelper().updateUserData((Context) RtApplication.getInstance(), response.getMe());
                // Only an empty stored avatar is replaced, so an avatar already taken from the
                // WeChat profile in onUserInfoSuccess is kept over the server's.
                if (TextUtils.isEmpty(UserPreferences.getInstance().avatarUrl.get())) {
                    userPreferences.avatarUrl.setIfChanged(response.getMe().getAvatarUrl());
                }
                // Marks terms as accepted once the server has answered; performLogin reads this
                // flag as whSelected on later attempts.
                userPreferences.agbAccepted.setIfChanged(true);
                userPreferences.gender.setIfChanged(response.getMe().getGender());
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(response.getMe().getBirthday());
                userPreferences.birthdate.setIfChanged(c);
            }

            @Override
            public void onLoginComplete(boolean isNewUser) {
                WeChatInteractor.this.handleSuccess(isNewUser);
            }

            @Override
            public void showErrorDialog(int requestCode, int statusCode, int errorCode, LoginV2Response response) {
                // Needs weChatUser with a non-null email: a null email raises NullPointerException
                // before handleError runs.
                String email = WeChatInteractor.this.weChatUser.getEmail();
                if (email == null) {
                    throw new NullPointerException();
                }
                WeChatInteractor.this.handleError(errorCode, email);
            }
        };
    }

    private final void onAuthSuccess(String code) {
        Function1 onSuccess = response -> {
            onAccessTokenSuccess((GetAccessTokenResponse) response);
            return Unit.INSTANCE;
        };
        // The two-argument callback covers an error code and message from the API, while the final
        // lambda below covers a thrown failure; both publish the same provider-connection error.
        Function2 onError = (errorCode, message) -> {
            LogFacade.debug(this.TAG, "Access token error = " + ((Number) errorCode).intValue() + " caused by " + message);
            this.resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
            return Unit.INSTANCE;
        };
        LogFacade.debug(this.TAG, "WeChat auth was successful");
        this.weChatHelper.getAccessToken(code, onSuccess, onError, error -> {
            LogFacade.debug(this.TAG, "Access token error caused by " + ((Throwable) error).getMessage());
            this.resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
            return Unit.INSTANCE;
        });
    }

    private final void onAccessTokenSuccess(GetAccessTokenResponse response) {
        Function1 onSuccess = userInfo -> {
            onUserInfoSuccess((WeChatUserInfo) userInfo);
            return Unit.INSTANCE;
        };
        Function2 onError = (errorCode, message) -> {
            LogFacade.debug(this.TAG, "User info error = " + ((Number) errorCode).intValue() + " caused by " + message);
            this.resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
            return Unit.INSTANCE;
        };
        // Kept in fields because performLogin sends both to the server later, and the saved-state
        // methods persist them.
        this.openId = response.getOpenId();
        this.accessToken = response.getAccessToken();
        LogFacade.debug(this.TAG, "Access token received successfully");
        this.weChatHelper.getUserInfo(response.getAccessToken(), response.getOpenId(), onSuccess, onError, error -> {
            LogFacade.debug(this.TAG, "User info error caused by " + ((Throwable) error).getMessage());
            this.resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
            return Unit.INSTANCE;
        });
    }

    private final void onUserInfoSuccess(WeChatUserInfo userInfo) {
        this.weChatUser = toWeChatUser(userInfo);
        // The helper is released once the profile arrives, as no further WeChat call is made in
        // this attempt.
        this.weChatHelper.destroy();
        // Reset so that performLogin sends false unless a server response in this attempt has
        // since set it to true.
        UserPreferences.getInstance().agbAccepted.setIfChanged(false);
        WeChatUser weChatUser = this.weChatUser;
        if (!TextUtils.isEmpty(weChatUser != null ? weChatUser.getAvatarUrl() : null)) {
            PersistentSetting<String> persistentSetting = UserPreferences.getInstance().avatarUrl;
            WeChatUser weChatUser2 = this.weChatUser;
            persistentSetting.setIfChanged(String.valueOf(weChatUser2 != null ? weChatUser2.getAvatarUrl() : null));
        }
        // Looks the user up by openId alone, passing null and 0L for the other arguments.
        checkUserExists(null, 0L, userInfo.getOpenId());
    }

    public void onRestoreInstanceState(Bundle state) {
        // Keys must match those written in onSaveInstanceState; unlike that method, state is not
        // null-checked here.
        this.openId = state.getString("openId");
        this.accessToken = state.getString("accessToken");
        this.weChatUser = (WeChatUser) state.getSerializable("weChatUser");
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            bundle.putString("openId", this.openId);
            bundle.putString("accessToken", this.accessToken);
            bundle.putSerializable("weChatUser", (Serializable) this.weChatUser);
        }
    }

    public final void destroy() {
        this.weChatHelper.destroy();
    }

    @Override
    public void trackAttempt(boolean isNewUser) {
        super.trackAttempt(isNewUser);
        // A new user whose WeChat profile has no email is sent to registration instead of logging
        // in. If weChatUser is null on that path, the method returns without publishing anything
        // or logging in.
        if (isNewUser) {
            WeChatUser weChatUser = this.weChatUser;
            if (TextUtils.isEmpty(weChatUser != null ? weChatUser.getEmail() : null)) {
                WeChatUser weChatUser2 = this.weChatUser;
                if (weChatUser2 != null) {
                    RegistrationData registrationData = new RegistrationData(weChatUser2.getFirstName(), weChatUser2.getLastName(), weChatUser2.getEmail(), null, Long.valueOf(weChatUser2.getBirthdate()), weChatUser2.getGender(), 7, weChatUser2.getAvatarUrl());
                    // openId and accessToken travel in the phone and country fields, which
                    // fromRegistrationData reads back into the same WeChatUser slots.
                    registrationData.setPhone(weChatUser2.getOpenId());
                    registrationData.setCountry(weChatUser2.getAccessToken());
                    this.resultPublisher.onNext(new LoginResult(LoginResult.ResultType.REGISTRATION_MISSING_USER_DATA, registrationData));
                }
                return;
            }
        }
        // Existing users, and new users who already have an email, log in without the terms check
        // because isNewUser is false.
        performLogin(false);
    }

    @Override
    public void onRegistrationData(RegistrationData registrationData) {
        super.onRegistrationData(registrationData);
        WeChatUser weChatUser = this.weChatUser;
        if (weChatUser != null) {
            weChatUser.setFirstName(registrationData.getFirstName());
            weChatUser.setLastName(registrationData.getLastName());
            weChatUser.setGender(registrationData.getGender());
            Long birthdateMs = registrationData.getBirthday();
            // Unboxes the birthday, so the registration data must carry one or this throws.
            weChatUser.setBirthdate(birthdateMs.longValue());
            weChatUser.setEmail(registrationData.getEmail());
        }
        // Covers a restored or failed chain where no profile was built; the registration data then
        // supplies every field.
        if (this.weChatUser == null) {
            this.weChatUser = fromRegistrationData(registrationData);
        }
        // Passing true makes performLogin require accepted terms before sending.
        performLogin(true);
    }

    public final void login() {
        // Without connectivity nothing is started or published here; checkInternet decides any
        // user feedback.
        if (checkInternet(this.context)) {
            this.weChatHelper.checkIfAppExist();
            this.weChatHelper.authorize(code -> {
                onAuthSuccess((String) code);
                return Unit.INSTANCE;
            }, errorCode -> {
                this.resultPublisher.onNext(new LoginResult(LoginResult.ResultType.LOGIN_ERROR_PROVIDER_CONNECTION));
                return Unit.INSTANCE;
            });
        }
    }

    public final boolean checkIfAppExist() {
        return this.weChatHelper.registerApp();
    }

    private final void performLogin(boolean isNewUser) {
        // Sends the request for existing users, or for new users who accepted the terms; otherwise
        // the base class's onNeedToAcceptTerms takes over.
        if (!isNewUser || hasAcceptedTerms()) {
            // onUserInfoSuccess resets this flag to false and handleV2Response sets it to true,
            // so it reflects the current attempt.
            Boolean whSelected = UserPreferences.getInstance().agbAccepted.get();
            WeChatUser weChatUser = this.weChatUser;
            String str = weChatUser != null ? weChatUser.getFirstName() : null;
            WeChatUser weChatUser2 = this.weChatUser;
            String str2 = weChatUser2 != null ? weChatUser2.getLastName() : null;
            WeChatUser weChatUser3 = this.weChatUser;
            // getBirthdateString unboxes its argument, so this line needs weChatUser set; a null
            // weChatUser ends in a NullPointerException.
            WebService.loginV2(LoginProviderType.WeChat, LoginWebserviceRequests.loginV2(this.context, this.openId, this.accessToken, getBirthdateString(weChatUser3 != null ? Long.valueOf(weChatUser3.getBirthdate()) : null), whSelected, str, str2, weChatUser3 != null ? weChatUser3.getEmail() : null), (ResultCallback2) this.loginListener);
            return;
        }
        onNeedToAcceptTerms();
    }

    @SuppressLint({"SimpleDateFormat"})
    private final String getBirthdateString(Long birthDateMs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(birthDateMs.longValue());
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public final WeChatUser toWeChatUser(WeChatUserInfo userInfo) {
        String openId = userInfo.getOpenId();
        String nickname = userInfo.getNickname();
        String avatarUrl = userInfo.getAvatarUrl();
        String gender;
        // gender codes: 1 is male, 2 is female
        switch (userInfo.getGenderCode()) {
            case 1:
                gender = "m";
                break;
            case 2:
                gender = "f";
                break;
            default:
                gender = null;
                break;
        }
        // accessToken, lastName, email and birthdate stay unset
        return new WeChatUser(openId, null, nickname, null, null, 0L, avatarUrl, gender);
    }

    public final WeChatUser fromRegistrationData(RegistrationData registrationData) {
        // Argument order mirrors trackAttempt's packing: phone becomes openId, country becomes
        // accessToken, and zipCode fills the slot that toWeChatUser fills with the avatar URL.
        return new WeChatUser(registrationData.getPhone(), registrationData.getCountry(), registrationData.getFirstName(), registrationData.getLastName(), registrationData.getEmail(), registrationData.getBirthday(), registrationData.getZipCode(), registrationData.getGender());
    }
}
