/*
 * Registers a new account through the web service and stores the resulting session. Callers set
 * the request, an optional avatar path and a listener, then call register. A success response
 * saves the user id, uidt, login type and email, and adds a device account. It then uploads the
 * avatar if the file exists and refreshes user data. The listener hears success only after that
 * refresh reports success.
 */
package app.ui;

import android.content.Context;

import at.dradatro.server.comm.resources.data.auth.RegisterUserRequest;
import at.dradatro.server.comm.resources.data.auth.RegisterUserResponse;

import com.dradatro.android.user.UserHelper;

import java.io.File;

public class RegistrationHelper {

    private final UserPreferences session;
    private RegisterUserRequest request;
    private String avatarPath;
    private RegistrationListener listener;

    private Context context;

    public RegistrationHelper(Context context) {
        session = UserPreferences.getInstance();
        this.context = context;
    }

    public void setRequest(RegisterUserRequest request) {
        this.request = request;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setListener(RegistrationListener listener) {
        this.listener = listener;
    }

    public void register() {
        // The request must be set first; otherwise an exception is thrown before any network call.
        if (request == null) {
            throw new IllegalArgumentException("registerUserRequest must not be null!");
        }

        WebService.registerUser(LoginWebserviceRequests.registerUser(request), new ResultCallback2() {
            @Override
            public void onSuccess(final int requestCode, Object response) {
                // A response of any other type is ignored, and the listener is not called.
                if (response instanceof RegisterUserResponse) {
                    final RegisterUserResponse signupResponse = (RegisterUserResponse) response;

                    session.userId.set(signupResponse.getUserId().longValue());
                    session.uidt.set(signupResponse.getUidt());

                    String deviceAccessToken = signupResponse.getAccessToken();

                    // check if we signed up with facebook
                    if (FacebookAppProvider.getFacebookApp(context).hasValidSession()) {
                        session.loginType.set(2);
                    } else {
                        session.loginType.set(1);
                    }

                    session.email.set(request.getEmail());

                    // ...and save account
                    try {
                        // A failure here is only reported, and registration still goes on.
                        DeviceAccountHandler.getInstance(context).addDeviceAccount(deviceAccessToken);
                    } catch (Exception e) {
                        NewRelicReporter.logException("sso_error", e);
                    }

                    session.emitLoginStateFour();

                    uploadAvatarAndFinish();
                }
            }

            @Override
            public void onError(int requestCode, Exception e, String errorMessage) {
                // Without a listener, errors are dropped. Request code -500 maps to NO_INTERNET
                // and 460 to USER_ALREADY_EXISTS; every other code maps to SERVER_ERROR.
                if (listener != null) {
                    RegistrationResult result = RegistrationResult.SERVER_ERROR;
                    switch (requestCode) {
                        case -500:
                            result = RegistrationResult.NO_INTERNET;
                            break;
                        case 460:
                            result = RegistrationResult.USER_ALREADY_EXISTS;
                            break;
                    }
                    listener.onRegistrationFailed(requestCode, result);
                }
            }
        });
    }

    private void uploadAvatarAndFinish() {
        // The avatar is optional; with no path or a missing file, the flow still goes on to
        // refresh the user data.
        if (avatarPath != null) {
            File avatar = new File(avatarPath);
            if (avatar.exists()) {
                session.avatarUrl.set("file:///" + avatarPath);
                UserHelper.uploadAvatar(context, avatar, null);
            } else {
                LogFacade.e("RegistrationHelper", "File with avatar path '" + avatarPath + "' does not exist");
            }
        }
        (new UserHelper()).refreshUserData(context, new RegistrationHelperCallback(this));
    }

    final void onUserHelperDone(boolean success) {
        // A failed refresh calls neither listener method.
        if (success && listener != null) {
            listener.onRegistrationSucceeded();
        }
    }

    public interface RegistrationListener {
        void onRegistrationSucceeded();

        void onRegistrationFailed(int statusCode, RegistrationResult result);
    }
}
