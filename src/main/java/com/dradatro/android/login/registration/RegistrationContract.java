/*
 * Declares the registration contract. View lists the calls the screen accepts, Interactor lists
 * the validation, data, tracking and login operations behind it, and BaseViewAction binds a
 * Presenter to the View type.
 */
package com.dradatro.android.login.registration;

import android.support.annotation.StringRes;

import app.ui.BaseView;
import app.ui.Presenter;
import app.ui.RegistrationResult;
import io.reactivex.Observable;

public interface RegistrationContract {

    /**
     * Every method here is overridden in RegistrationContract$ViewViewProxy, so adding one
     * requires a matching override there or that concrete class stops compiling.
     */
    interface View extends BaseView {

        void showErrorMessage(@StringRes int resTitle, @StringRes int resMessage);

        void setLoadingIndicator(boolean active);

        void showRegistrationData(RegistrationData data);
        void showUserData(RegistrationData data);

        void hideProgress();

        void onRegistrationSuccess();
        void onRegistrationFailed();

        void showTermsError(boolean show);
        void showTermsDialog();

        void showHeightError(boolean isError);

        void showWeightError(boolean isError);

        void showGenderError(boolean isError);

        void showBirthDateError(boolean isError);

        void showLoginScreen();

        void showLoginSuccessMessage();

        void hideDialog();

        void showEmailError(boolean show);

        void showPasswordError(boolean show);

        void showSignUpScreen();

        void exit();

        void fillCredentials(String email, String password);
    }

    interface Interactor {

        boolean hasValidGender();

        void setGender(String gender);

        /**
         * The parameter types are mixed: year and month arrive as strings, day as an int.
         */
        void setBirthDate(String year, String month, int day);

        boolean isBirthdayValid(Long birthDate);

        boolean isZipCodeValid(String zipCode);

        boolean isPasswordValid(String text);

        boolean isUsernameValid(String text);

        boolean isEmailValid(String email);

        boolean isFormValid();

        RegistrationData getRegistrationData();

        RegistrationData getUserData();

        void setRegistrationData(RegistrationData registrationData);

        boolean isTermsAccepted(CharSequence text);

        /**
         * Returns an RxJava Observable of RegistrationResult values; what subscribing to it
         * triggers is up to the implementing class.
         */
        Observable<RegistrationResult> getLoginObservable();

        void trackRegistrationScreen();
    }

    /**
     * Base presenter bound to the registration view.
     */
    abstract class BaseViewAction extends Presenter<View> {
        /**
         * Passes the View class token to Presenter, so subclasses bind the registration view type
         * without any constructor argument.
         */
        public BaseViewAction() {
            super(View.class);
        }
    }
}
