/*
 * Declares the registration screen's contract: the View operations the presenter can request, the
 * RegistrationPresenter operations for field validation, form state and the registration result
 * stream, and an abstract Presenter base bound to that View type.
 */
package com.dradatro.android.common.logincomponent.registration;

import android.support.annotation.StringRes;

import rx.Observable;
import app.ui.Presenter;
import app.ui.BaseView;
import app.ui.RegistrationResult;

public interface RegistrationContract {

    /**
     * Passes View.class to the Presenter constructor because the generic argument View is erased
     * at runtime, so the base class can only learn the view type from this Class object.
     */
    public abstract class RegistrationViewBase extends Presenter<View> {
        public RegistrationViewBase() {
            super(View.class);
        }
    }

    /**
     * Implemented in this package by RegistrationContract$ViewViewProxy, which turns each of these
     * 22 methods into a dispatched action object.
     */
    public interface View extends BaseView {
        void setFormEnabled(boolean z);

        void setEmailVisible(boolean z);

        void setPasswordVisible(boolean z);

        void setErrorVisible(boolean z);

        void setBirthdayEnabled(boolean z);

        void setNewsletterChecked(boolean z);

        void setTermsChecked(boolean z);

        void setProgressVisible(boolean z);

        void setSubmitButtonEnabled(boolean z);

        /**
         * Both arguments are Android string resource ids, title first, then message.
         */
        void showMessage(@StringRes int titleResId, @StringRes int messageResId);

        void showErrorMessage(int messageId);

        void showGenderPicker();

        void showDatePicker();

        void showCountryPicker();

        void showTermsDialog();

        void showEmptyFieldsError();

        void showProgress();

        void showSuccessScreen();

        void fillRegistrationData(RegistrationData registrationData);

        void showRegistrationData(RegistrationData registrationData);

        void clearFields();

        void onRegistrationFailed();
    }

    public interface RegistrationPresenter {
        boolean hasAcceptedTerms();

        boolean isEmailValid(String email);

        boolean isPasswordValid(String password);

        /**
         * Takes a boxed Long, so implementations can receive null for a birthday that was never
         * set.
         */
        boolean isBirthdayValid(Long birthday);

        boolean isFirstNameValid(String firstName);

        boolean isLastNameValid(String lastName);

        boolean isCountryValid(String countryCode);

        boolean isFormValid();

        /**
         * Results arrive as an RxJava Observable rather than a return value, so callers subscribe
         * to learn the outcome.
         */
        Observable<RegistrationResult> getRegistrationStream();

        RegistrationData getRegistrationData();

        RegistrationData buildRegistrationData();

        void setRegistrationData(RegistrationData registrationData);

        void onViewCreated();

        void resetForm();
    }
}
