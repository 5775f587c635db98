/*
 * Handles the Google login web service reply for one GoogleInteractor. It stores the returned user
 * in UserPreferences, and on success copies gender and birthday from Google and syncs changed user
 * data in the background. Completion, failure and error dialogs are all routed back to the
 * interactor's handleSuccess or handleError.
 */
package app.ui;

import android.content.Context;

import at.dradatro.server.comm.resources.data.auth.v2.LoginV2Response;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.user.UserHelper;

import io.reactivex.Observable;

import java.util.Calendar;
import io.reactivex.schedulers.Schedulers;


class GoogleLoginCallback extends LoginResponseHandler {

    final GoogleInteractor interactor;
    final GoogleUser googleUser;

    GoogleLoginCallback(GoogleInteractor interactor, WebService.LoginProviderType loginProviderType, Context context, GoogleUser googleUser) {
        super(loginProviderType, context);
        this.interactor = interactor;
        this.googleUser = googleUser;
    }

    @Override
    public void handleV2Response(LoginV2Response response) {
        UserPreferences.getInstance().userId.set((long) response.getMe().getId().intValue());
        UserPreferences.getInstance().email.set(googleUser.getEmail());
        new UserHelper().updateUserData(RtApplication.getInstance(), response.getMe());
        // The Google avatar is used only when no avatar URL is stored yet, so an existing one is
        // kept.
        if (StringUtils2.isEmpty(UserPreferences.getInstance().avatarUrl.get())) {
            UserPreferences.getInstance().avatarUrl.set(googleUser.getAvatarUrl());
        }
        UserPreferences.getInstance().agbAccepted.set(true);
    }

    @Override
    public void onLoginComplete(boolean success) {
        // Update the local user data with data fetched from Google
        if (success) {
            UserPreferences.getInstance().gender.set(interactor.googleUser.getGender());
            Calendar birthday = Calendar.getInstance();
            birthday.setTimeInMillis(interactor.googleUser.getBirthdayMillis());
            UserPreferences.getInstance().birthdate.set(birthday);
            // The sync runs on the IO scheduler, and errors are turned into an empty stream.
            // Completion, and so handleSuccess(true), therefore follows even when the sync fails.
            // The disposable goes to the interactor so that saving instance state can cancel it.
            interactor.disposable = UserHelper.syncDirtyUserData()
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(Observable.empty())
                    .subscribe(
                            IntegerConsumer.INSTANCE,
                            ErrorConsumer3.INSTANCE,
                            new CompletionRunnable(this)
                    );
        } else {
            interactor.handleSuccess(false);
        }
    }

    /**
     * Called by CompletionRunnable when the sync stream completes.
     */
    final void onSubscriptionComplete() {
        interactor.handleSuccess(true);
    }

    @Override
    public void showErrorDialog(int statusCode, int errorType, int messageError, LoginV2Response loginV2Response) {
        // Only the message resource and the email are passed on; the status code, error type and
        // response are dropped.
        interactor.handleError(messageError, interactor.googleUser.getEmail());
    }
}
