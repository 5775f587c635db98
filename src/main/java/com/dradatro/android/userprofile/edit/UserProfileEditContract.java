/*
 * Declares the contract for the user profile edit screen. View lists the display calls a presenter
 * can make, Model lists validation, birthdate range, upload, refresh and email confirmation
 * operations, and Presenter binds the base app.ui.Presenter to this View type. The proxy class in
 * this package implements View by recording each call as a dispatched action.
 */
package com.dradatro.android.userprofile.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import at.dradatro.server.comm.resources.data.user.UserData;

import java.util.Calendar;

import app.ui.BaseView;
import io.reactivex.Completable;
import app.ui.Presenter;
import app.ui.UserPreferences;
import io.reactivex.Observable;

public interface UserProfileEditContract
{
    /**
     * Every View method returns void, which lets a proxy implement each one by recording the call
     * instead of running it.
     */
    interface View extends BaseView
    {
        void setFirstName(@NonNull String firstName, boolean error);

        void setLastName(@NonNull String lastName, boolean error);

        void updateGender(@NonNull String gender, boolean error);

        void setBirthday(@Nullable Calendar calendar);

        void showBirthdayError(@NonNull String message);

        void setWeight(@NonNull String weight);

        void setHeight(@NonNull String height);

        void showToast(@StringRes int stringResourceId);

        void dismissDialog(@NonNull DialogInterface dialogInterface);

        void showDiscardDialog();

        void finish();

        void clearEmailError();

        void setSaveButtonEnabled(boolean enabled);

        /**
         * No range is declared for month or day here; implementations pass the three ints through
         * in the order given.
         */
        void showBirthdayPicker(int year, int month, int day, @NonNull Calendar latest);

        void clearInputFocus();

        void hideLoading();

        void setEmail(@NonNull String email);

        void setCountry(@Nullable String country);

        void setAvatarUrl(@NonNull String avatarUrl);

        void showError(Throwable throwable);

        void showEmailError(@StringRes int message);
    }

    interface Model
    {
        Completable triggerEmailConfirmation();

        Completable refreshUserData();

        UserPreferences getSettings();

        /**
         * The support library's NonNull and Nullable annotations are hints for tools and are not
         * enforced at runtime by anything in this interface.
         */
        @NonNull
        String getBirthdateValidationMessage(int userAge);

        @NonNull
        Calendar getMinAllowedBirthdate(int userAge, @NonNull Calendar currentTime);

        Observable<Integer> uploadUserData(Context context, UserData userData);

        boolean isUserDataUnchanged(UserData userData);

        /**
         * Takes the same userAge and current time inputs as getMinAllowedBirthdate, so callers can
         * validate a date against the bound they also show.
         */
        boolean isDateInRange(Calendar date, int userAge, @NonNull Calendar currentDate);

        void uploadAvatar(@NonNull String path);

        boolean isValidName(String name);

        boolean isValidEmail(String email);

        boolean isValidGender(String gender);

        boolean isValidWeight(String weight);

        boolean isValidHeight(String height);

        boolean isCurrentEmail(String email);

        boolean isEmailConfirmed();
    }

    abstract class Presenter extends app.ui.Presenter<View>
    {
        public Presenter()
        {
            // Passes View.class so the base presenter gets the Class object for the same View type
            // named in its type argument; subclasses only need a no-argument constructor.
            super(View.class);
        }
    }
}
