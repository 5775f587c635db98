/*
 * Stands in for the registration screen. Each RegistrationContract.View call is wrapped in a small
 * Action object that holds the call's arguments, and that object is handed to the inherited
 * dispatch method instead of reaching a real view. An Action replays its call later through apply,
 * which casts the given target to RegistrationContract.View and calls the same method with the
 * stored arguments. Every Action reports id 0 and marks itself persistent or not; how dispatch
 * uses those flags is decided in ViewProxy. This concrete class implements the whole View
 * interface, so any method added there needs a matching override here.
 */
package com.dradatro.android.login.registration;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class RegistrationContract$ViewViewProxy extends ViewProxy implements RegistrationContract.View {
    @Override
    public Object getView() {
        return asView();
    }

    /**
     * The View-typed handle and the proxy are one object, so calls through it go through dispatch
     * as well.
     */
    public RegistrationContract.View asView() {
        return this;
    }

    @Override
    public void exit() {
        // Like every override here, this only records the call. The real View method runs when the
        // Action's apply is later called with a target.
        dispatch(new ExitAction());
    }

    @Override
    public void showRegistrationData(RegistrationData registrationData) {
        // The RegistrationData reference is stored as is, with no copy, so changes made to that
        // object before the Action is applied are what the view receives.
        dispatch(new ShowRegistrationDataAction(registrationData));
    }

    @Override
    public void showUserData(RegistrationData registrationData) {
        dispatch(new ShowUserDataAction(registrationData));
    }

    @Override
    public void onRegistrationFailed() {
        dispatch(new OnRegistrationFailedAction());
    }

    @Override
    public void onRegistrationSuccess() {
        dispatch(new OnRegistrationSuccessAction());
    }

    @Override
    public void showTermsError(boolean isError) {
        dispatch(new ShowTermsErrorAction(isError));
    }

    @Override
    public void showHeightError(boolean isError) {
        dispatch(new ShowHeightErrorAction(isError));
    }

    @Override
    public void showEmailError(boolean show) {
        dispatch(new ShowEmailErrorAction(show));
    }

    @Override
    public void showPasswordError(boolean show) {
        dispatch(new ShowPasswordErrorAction(show));
    }

    @Override
    public void hideDialog() {
        dispatch(new HideDialogAction());
    }

    @Override
    public void showWeightError(boolean isError) {
        dispatch(new ShowWeightErrorAction(isError));
    }

    @Override
    public void showGenderError(boolean isError) {
        dispatch(new ShowGenderErrorAction(isError));
    }

    @Override
    public void showBirthDateError(boolean isError) {
        dispatch(new ShowBirthDateErrorAction(isError));
    }

    @Override
    public void showErrorMessage(int resTitle, int resMessage) {
        dispatch(new ShowErrorMessageAction(resTitle, resMessage));
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        dispatch(new SetLoadingIndicatorAction(active));
    }

    @Override
    public void hideProgress() {
        dispatch(new HideProgressAction());
    }

    @Override
    public void showTermsDialog() {
        dispatch(new ShowTermsDialogAction());
    }

    @Override
    public void showLoginSuccessMessage() {
        dispatch(new ShowLoginSuccessMessageAction());
    }

    @Override
    public void showLoginScreen() {
        dispatch(new ShowLoginScreenAction());
    }

    @Override
    public void showSignUpScreen() {
        dispatch(new ShowSignUpScreenAction());
    }

    @Override
    public void fillCredentials(String email, String password) {
        // The Action's name differs from the View method, but its applyTo calls fillCredentials
        // with the same email and password, in the same order.
        dispatch(new ShowCredentialsAction(email, password));
    }

    /**
     * Keeps both strings until it is applied. It is non-persistent, unlike ShowSignUpScreenAction
     * and ShowLoginScreenAction.
     */
    static class ShowCredentialsAction implements Action {
        private final String email;
        private final String password;

        @Override
        public void apply(final Object target) {
            // The cast throws ClassCastException if the target does not implement
            // RegistrationContract.View. Every Action in this proxy shares that precondition on
            // apply.
            this.applyTo((RegistrationContract.View) target);
        }

        /**
         * The constructor is private, yet the enclosing proxy can still call it, because Java lets
         * nested classes and their outer class reach each other's private members.
         */
        private ShowCredentialsAction(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public void applyTo(RegistrationContract.View view) {
            view.fillCredentials(email, password);
        }

        @Override
        public int getId() {
            // Every Action here returns 0, so the id does not tell one Action type from another.
            return 0;
        }

        @Override
        public boolean isPersistent() {
            // Persistence is set per Action. The sign-up, login, login-success, terms-dialog,
            // hide-progress, loading-indicator, registration-success, registration-failed and
            // user-data Actions return true. The credentials, field-error, error-message,
            // hide-dialog, registration-data and exit Actions return false.
            return false;
        }
    }

    /**
     * Carries no arguments. applyTo only calls showSignUpScreen, and the Action is persistent.
     */
    static class ShowSignUpScreenAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowSignUpScreenAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.showSignUpScreen();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Mirrors ShowSignUpScreenAction but replays showLoginScreen, and it is also persistent.
     */
    static class ShowLoginScreenAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowLoginScreenAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.showLoginScreen();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Argument-free and persistent. It only replays showLoginSuccessMessage on the target.
     */
    static class ShowLoginSuccessMessageAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowLoginSuccessMessageAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.showLoginSuccessMessage();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Persistent, whereas HideDialogAction, which replays hideDialog, is not.
     */
    static class ShowTermsDialogAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowTermsDialogAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.showTermsDialog();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Persistent and argument-free, like the loading-indicator Action that follows.
     */
    static class HideProgressAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private HideProgressAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.hideProgress();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * The flag is replayed exactly as given. A call with true and a call with false create
     * separate Actions that both report id 0.
     */
    static class SetLoadingIndicatorAction implements Action {
        private final boolean active;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private SetLoadingIndicatorAction(boolean active) {
            this.active = active;
        }

        public void applyTo(RegistrationContract.View view) {
            view.setLoadingIndicator(active);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Holds two ints and passes them through unchanged. The View interface marks them as string
     * resource ids, and this class does not check them.
     */
    static class ShowErrorMessageAction implements Action {
        private final int resTitle;
        private final int resMessage;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowErrorMessageAction(int resTitle, int resMessage) {
            this.resTitle = resTitle;
            this.resMessage = resMessage;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showErrorMessage(resTitle, resMessage);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * A false value still creates and dispatches an Action; the proxy never skips a call because
     * of the flag.
     */
    static class ShowBirthDateErrorAction implements Action {
        private final boolean isError;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowBirthDateErrorAction(boolean isError) {
            this.isError = isError;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showBirthDateError(isError);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Same shape as ShowBirthDateErrorAction: one boolean, replayed through showGenderError,
     * non-persistent.
     */
    static class ShowGenderErrorAction implements Action {
        private final boolean isError;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowGenderErrorAction(boolean isError) {
            this.isError = isError;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showGenderError(isError);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * One boolean replayed through showWeightError. It is non-persistent, as every field-error
     * Action here is.
     */
    static class ShowWeightErrorAction implements Action {
        private final boolean isError;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowWeightErrorAction(boolean isError) {
            this.isError = isError;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showWeightError(isError);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Non-persistent, unlike ShowTermsDialogAction and HideProgressAction.
     */
    static class HideDialogAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private HideDialogAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.hideDialog();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * The field is named show and receives the proxy's show argument unchanged.
     */
    static class ShowPasswordErrorAction implements Action {
        private final boolean show;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowPasswordErrorAction(boolean show) {
            this.show = show;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showPasswordError(show);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * One boolean replayed through showEmailError. It is non-persistent, like
     * ShowPasswordErrorAction.
     */
    static class ShowEmailErrorAction implements Action {
        private final boolean show;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowEmailErrorAction(boolean show) {
            this.show = show;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showEmailError(show);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * One boolean replayed through showHeightError, non-persistent.
     */
    static class ShowHeightErrorAction implements Action {
        private final boolean isError;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowHeightErrorAction(boolean isError) {
            this.isError = isError;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showHeightError(isError);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * The field is named show but holds the value the proxy received as isError in showTermsError.
     * It is passed through unchanged.
     */
    static class ShowTermsErrorAction implements Action {
        private final boolean show;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowTermsErrorAction(boolean show) {
            this.show = show;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showTermsError(show);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Persistent and argument-free, like its counterpart OnRegistrationFailedAction.
     */
    static class OnRegistrationSuccessAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private OnRegistrationSuccessAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.onRegistrationSuccess();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Persistent, matching OnRegistrationSuccessAction, so both registration outcomes carry the
     * same flag.
     */
    static class OnRegistrationFailedAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private OnRegistrationFailedAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.onRegistrationFailed();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Persistent, while ShowRegistrationDataAction, which carries the same RegistrationData type,
     * is not.
     */
    static class ShowUserDataAction implements Action {
        private final RegistrationData registrationData;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowUserDataAction(RegistrationData registrationData) {
            this.registrationData = registrationData;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showUserData(registrationData);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * Stores the data reference without copying it, and returns false from isPersistent, unlike
     * ShowUserDataAction.
     */
    static class ShowRegistrationDataAction implements Action {
        private final RegistrationData registrationData;

        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ShowRegistrationDataAction(RegistrationData registrationData) {
            this.registrationData = registrationData;
        }

        public void applyTo(RegistrationContract.View view) {
            view.showRegistrationData(registrationData);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Non-persistent and argument-free. applyTo only calls exit on the target.
     */
    static class ExitAction implements Action {
        @Override
        public void apply(final Object target) {
            this.applyTo((RegistrationContract.View) target);
        }

        private ExitAction() {}

        public void applyTo(RegistrationContract.View view) {
            view.exit();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }
}
