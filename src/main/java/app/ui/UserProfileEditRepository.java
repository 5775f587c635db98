/*
 * Backs the profile edit screen's Model with validation checks, change detection against server
 * data, uploads and email confirmation. Validators delegate to DataCheck and BirthdateUtilsKt.
 * Stored values come from the UserPreferences singleton, and isUserDataUnchanged compares them
 * field by field with a UserData. refreshUserData and triggerEmailConfirmation return lazy
 * Completables. doRefreshUserData, doTriggerEmailConfirmation and notifyUpdateResult take a
 * CompletableEmitter, and the last two end it with completion or an error.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.user.UserHelper;
import com.dradatro.android.userprofile.edit.UserProfileEditContract.Model;

import java.io.File;
import java.util.Calendar;

import com.dradatro.android.balance.lite.R;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.Observable;

public class UserProfileEditRepository implements Model {
    private static final String TAG = UserProfileEditRepository.class.getSimpleName();
    private Context context;
    private UserHelper userHelper;
    private Scheduler rxFactory;

    public UserProfileEditRepository(Context context, UserHelper userHelper, Scheduler rxFactory) {
        this.context = context;
        this.userHelper = userHelper;
        this.rxFactory = rxFactory;
    }

    @Override
    public UserPreferences getSettings() {
        return UserPreferences.getInstance();
    }

    @Override
    public boolean isValidName(String value) {
        return DataCheck.isValidText(value);
    }

    @Override
    public boolean isValidEmail(String value) {
        return DataCheck.isValidText(value);
    }

    @Override
    public boolean isValidGender(String value) {
        return DataCheck.isGenderValid(value);
    }

    @Override
    public boolean isValidHeight(String value) {
        return DataCheck.isValidHeight(value);
    }

    @Override
    public boolean isValidWeight(String value) {
        return DataCheck.isValidWeight(value);
    }

    @Override
    public boolean isDateInRange(Calendar date, int userAge, @NonNull Calendar currentTime) {
        // The passed currentTime is moved back in place by the age cutoff, so a caller that needs
        // the current time afterwards should pass a fresh calendar.
        return BirthdateUtilsKt.isValid(date, userAge, currentTime);
    }

    // True when the stored settings match the given user data.
    @Override
    public boolean isUserDataUnchanged(UserData userData) {
        // Fields are combined with the non-short-circuit &, so every getter runs even after a
        // mismatch. A null stored value makes its equals call throw NullPointerException.
        UserPreferences settings = getSettings();
        boolean unchanged = settings.avatarUrl.get().equals(userData.getAvatarUrl()) & settings.firstName.get().equals(userData.getFirstName()) & settings.lastName.get().equals(userData.getLastName()) & settings.gender.get().equals(userData.getGender()) & settings.countryCode.get().equals(userData.getCountryCode()) & settings.email.get().equals(userData.getEmail());
        // Both timestamps are loaded into default-time-zone calendars so that their date fields
        // can be read.
        Calendar internalDate = Calendar.getInstance();
        Calendar serverInternalDate = Calendar.getInstance();
        internalDate.setTimeInMillis(settings.birthdate.get().getTimeInMillis());
        serverInternalDate.setTimeInMillis(userData.getBirthday());
        // Compares day of month, month and year only, so different times of day still count as
        // the same birthdate.
        boolean sameBirthdate = internalDate.get(Calendar.DAY_OF_MONTH) == serverInternalDate.get(Calendar.DAY_OF_MONTH) && internalDate.get(Calendar.MONTH) == serverInternalDate.get(Calendar.MONTH) && internalDate.get(Calendar.YEAR) == serverInternalDate.get(Calendar.YEAR);
        // The stored unit system is one greater than the server unit: a server unit of 0 matches a
        // stored value of 1. The birthdate, weight, height and weight-unit checks are folded into
        // the same & chain.
        return unchanged & sameBirthdate & settings.weight.get().equals(userData.getWeight()) & settings.height.get().equals(userData.getHeight()) & settings.unitSystem.get().intValue() == userData.getUnit().byteValue() + 1 & settings.unitSystemWeight.get().equals(userData.getWeightUnit());
    }

    @Override
    public Observable<Integer> uploadUserData(Context context, UserData userData) {
        return UserHelper.createUploadUserDataObservable(userData);
    }

    @Override
    public void uploadAvatar(@NonNull String path) {
        // The update time is stamped before the upload starts. The upload gets the application
        // context and a null callback, so no result comes back to this class.
        UserPreferences.getInstance().avatarUpdatedAt.set(System.currentTimeMillis());
        UserHelper.uploadAvatar(this.context.getApplicationContext(), new File(path), null);
    }

    @Override
    @NonNull
    public Calendar getMinAllowedBirthdate(int userAge, @NonNull Calendar calendar) {
        // The calendar is moved back in place and returned: 16 years for ages 16 and up,
        // otherwise 13.
        return BirthdateUtilsKt.getMinAllowedBirthdate(userAge, calendar);
    }

    @Override
    @NonNull
    public String getBirthdateValidationMessage(int userAge) {
        // The message shows 16 or 13, the same minimum age getMinAllowedBirthdate applies.
        return this.context.getString(R.string.profile_birthdate_validation, new Object[]{Integer.valueOf(BirthdateUtilsKt.getMinUserAge(userAge))});
    }

    @Override
    public boolean isEmailConfirmed() {
        // booleanValue() unboxes the stored flag and throws NullPointerException if the flag is
        // null.
        return UserPreferences.getInstance().isEmailConfirmed.get().booleanValue();
    }

    @Override
    public boolean isCurrentEmail(String value) {
        // Matching ignores letter case, so two addresses that differ only in case count as the
        // current email.
        return UserPreferences.getInstance().email.get().equalsIgnoreCase(value);
    }

    void doRefreshUserData(CompletableEmitter delegate) throws Exception {
        // The emitter is passed on wrapped in a ToggleForwarder; this method does not end the
        // emitter itself.
        this.userHelper.refreshUserData(this.context, new ToggleForwarder(delegate));
    }

    static void notifyUpdateResult(CompletableEmitter delegate, boolean success) {
        // true completes the emitter; false ends it with an Exception carrying a fixed message.
        if (success) {
            delegate.onComplete();
        } else {
            delegate.onError(new Exception("userHelper.updateUser -> onError"));
        }
    }

    final void doTriggerEmailConfirmation(final CompletableEmitter delegate) throws Exception {
        // A new UserHelper is created for this request instead of using the userHelper field.
        new UserHelper().triggerEmailConfirmation(new ResultCallback2() {
            @Override
            public void onError(int responseCode, Exception exception, String message) {
                // The request's exception is passed to the emitter unchanged, and responseCode and
                // message are not used.
                delegate.onError(exception);
            }

            @Override
            public void onSuccess(int responseCode, Object result) {
                // A successful request completes only if preferences still mark a logged-in user;
                // otherwise it reports an error.
                if (UserPreferences.getInstance().isLoggedInUser()) {
                    delegate.onComplete();
                } else {
                    delegate.onError(new Exception("user is not logged in anymore"));
                }
            }
        });
    }

    @Override
    public Completable refreshUserData() {
        // Completable.create defers the work until subscription, and each subscriber gets a new
        // run through ResultDelegate, which is given this repository.
        return Completable.create(new ResultDelegate(this));
    }

    @Override
    public Completable triggerEmailConfirmation() {
        // Without a userHelper, the returned Completable fails with an Exception as soon as it is
        // subscribed, and no request is made.
        if (this.userHelper != null) {
            return Completable.create(new ResultForwarder(this));
        }
        return Completable.error(new Exception("userHelper object is null"));
    }
}
