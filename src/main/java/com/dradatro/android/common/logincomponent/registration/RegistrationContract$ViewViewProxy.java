/*
 * Turns each RegistrationContract.View call into a small action object and hands it to the
 * inherited dispatch method instead of touching a real view. Every public view method builds the
 * matching nested action and stores its arguments in final fields. The action's execute later
 * casts its target to RegistrationContract.View and makes the same call with the stored values.
 * All 22 actions report subject 0 and differ only in the persistent flag they give ViewProxy
 * through isPersistent; getView returns the proxy itself.
 */
package com.dradatro.android.common.logincomponent.registration;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class RegistrationContract$ViewViewProxy extends ViewProxy implements RegistrationContract.View {

    /**
     * Carries no data and reports non-persistent, unlike the picker, dialog, progress, success,
     * failure and registration-data actions further down, which report true.
     */
    static final class ClearFieldsAction implements ViewAction {
        private ClearFieldsAction() {
        }

        /**
         * All 22 actions in this proxy return 0 here, so this value alone never distinguishes one
         * registration action from another; only the action class does.
         */
        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        /**
         * The cast is unchecked, so a target that is not a RegistrationContract.View fails with
         * ClassCastException when the action runs, not when it is dispatched.
         */
        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).clearFields();
        }
    }

    /**
     * Keeps the reference it was given rather than a copy, so any change made to that
     * RegistrationData before execute runs is what the view receives.
     */
    static final class FillRegistrationDataAction implements ViewAction {
        private final RegistrationData registrationData;

        private FillRegistrationDataAction(RegistrationData registrationData) {
            this.registrationData = registrationData;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).fillRegistrationData(this.registrationData);
        }
    }

    /**
     * One of the nine actions reporting persistent true; the other thirteen report false.
     */
    static final class OnRegistrationFailedAction implements ViewAction {
        private OnRegistrationFailedAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).onRegistrationFailed();
        }
    }

    /**
     * The boolean is captured when the proxy method is called, so the view gets the value from
     * call time even if execute runs later.
     */
    static final class SetBirthdayEnabledAction implements ViewAction {
        private final boolean enabled;

        private SetBirthdayEnabledAction(boolean z) {
            this.enabled = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setBirthdayEnabled(this.enabled);
        }
    }

    static final class SetEmailVisibleAction implements ViewAction {
        private final boolean visible;

        private SetEmailVisibleAction(boolean z) {
            this.visible = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setEmailVisible(this.visible);
        }
    }

    /**
     * Same shape as the other boolean setters: one captured flag, non-persistent, replayed as a
     * single view call.
     */
    static final class SetErrorVisibleAction implements ViewAction {
        private final boolean visible;

        private SetErrorVisibleAction(boolean z) {
            this.visible = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setErrorVisible(this.visible);
        }
    }

    /**
     * Non-persistent even though it toggles the whole form, in contrast to
     * SetSubmitButtonEnabledAction, which reports true.
     */
    static final class SetFormEnabledAction implements ViewAction {
        private final boolean enabled;

        private SetFormEnabledAction(boolean z) {
            this.enabled = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setFormEnabled(this.enabled);
        }
    }

    static final class SetNewsletterCheckedAction implements ViewAction {
        private final boolean checked;

        private SetNewsletterCheckedAction(boolean z) {
            this.checked = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setNewsletterChecked(this.checked);
        }
    }

    static final class SetPasswordVisibleAction implements ViewAction {
        private final boolean visible;

        private SetPasswordVisibleAction(boolean z) {
            this.visible = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setPasswordVisible(this.visible);
        }
    }

    /**
     * Reports false while ShowProgressAction reports true, so the two ways of showing progress
     * carry different persistence flags.
     */
    static final class SetProgressVisibleAction implements ViewAction {
        private final boolean visible;

        private SetProgressVisibleAction(boolean z) {
            this.visible = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setProgressVisible(this.visible);
        }
    }

    /**
     * The only setter action here whose isPersistent returns true; every other set action returns
     * false.
     */
    static final class SetSubmitButtonEnabledAction implements ViewAction {
        private final boolean enabled;

        private SetSubmitButtonEnabledAction(boolean z) {
            this.enabled = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setSubmitButtonEnabled(this.enabled);
        }
    }

    static final class SetTermsCheckedAction implements ViewAction {
        private final boolean checked;

        private SetTermsCheckedAction(boolean z) {
            this.checked = z;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).setTermsChecked(this.checked);
        }
    }

    /**
     * The picker and dialog actions take no arguments and all report persistent true.
     */
    static final class ShowCountryPickerAction implements ViewAction {
        private ShowCountryPickerAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showCountryPicker();
        }
    }

    static final class ShowDatePickerAction implements ViewAction {
        private ShowDatePickerAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showDatePicker();
        }
    }

    static final class ShowEmptyFieldsErrorAction implements ViewAction {
        private ShowEmptyFieldsErrorAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showEmptyFieldsError();
        }
    }

    static final class ShowErrorMessageAction implements ViewAction {
        private final int errorResId;

        private ShowErrorMessageAction(int i) {
            this.errorResId = i;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showErrorMessage(this.errorResId);
        }
    }

    static final class ShowGenderPickerAction implements ViewAction {
        private ShowGenderPickerAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showGenderPicker();
        }
    }

    /**
     * The constructor takes title first and message second, matching View.showMessage, so the
     * order at each end must stay aligned or title and body swap.
     */
    static final class ShowMessageAction implements ViewAction {
        private final int messageResId;
        private final int titleResId;

        private ShowMessageAction(int i, int i2) {
            this.titleResId = i;
            this.messageResId = i2;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return false;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showMessage(this.titleResId, this.messageResId);
        }
    }

    static final class ShowProgressAction implements ViewAction {
        private ShowProgressAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showProgress();
        }
    }

    /**
     * Carries a RegistrationData like FillRegistrationDataAction, but reports persistent true
     * where the fill action reports false.
     */
    static final class ShowRegistrationDataAction implements ViewAction {
        private final RegistrationData registrationData;

        private ShowRegistrationDataAction(RegistrationData registrationData) {
            this.registrationData = registrationData;
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showRegistrationData(this.registrationData);
        }
    }

    static final class ShowSuccessScreenAction implements ViewAction {
        private ShowSuccessScreenAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showSuccessScreen();
        }
    }

    static final class ShowTermsDialogAction implements ViewAction {
        private ShowTermsDialogAction() {
        }

        public final int getSubject() {
            return 0;
        }

        public final boolean isPersistent() {
            return true;
        }

        public final void execute(Object obj) {
            ((RegistrationContract.View) obj).showTermsDialog();
        }
    }

    // The proxy itself stands in for the view.
    public Object getView() {
        return this;
    }

    /**
     * Each view method below only builds an action and passes it to the inherited dispatch; none
     * calls a view directly, so when and whether the real view is reached is left to dispatch.
     */
    public final void setFormEnabled(boolean z) {
        dispatch(new SetFormEnabledAction(z));
    }

    public final void setEmailVisible(boolean z) {
        dispatch(new SetEmailVisibleAction(z));
    }

    public final void setPasswordVisible(boolean z) {
        dispatch(new SetPasswordVisibleAction(z));
    }

    public final void setErrorVisible(boolean z) {
        dispatch(new SetErrorVisibleAction(z));
    }

    public final void setBirthdayEnabled(boolean z) {
        dispatch(new SetBirthdayEnabledAction(z));
    }

    public final void setNewsletterChecked(boolean z) {
        dispatch(new SetNewsletterCheckedAction(z));
    }

    public final void setTermsChecked(boolean z) {
        dispatch(new SetTermsCheckedAction(z));
    }

    public final void setProgressVisible(boolean z) {
        dispatch(new SetProgressVisibleAction(z));
    }

    public final void setSubmitButtonEnabled(boolean z) {
        dispatch(new SetSubmitButtonEnabledAction(z));
    }

    /**
     * i becomes the title and i2 the message, e.g. showMessage(a, b) later runs
     * view.showMessage(a, b).
     */
    public final void showMessage(int i, int i2) {
        dispatch(new ShowMessageAction(i, i2));
    }

    public final void showErrorMessage(int i) {
        dispatch(new ShowErrorMessageAction(i));
    }

    public final void showGenderPicker() {
        dispatch(new ShowGenderPickerAction());
    }

    public final void showDatePicker() {
        dispatch(new ShowDatePickerAction());
    }

    public final void showCountryPicker() {
        dispatch(new ShowCountryPickerAction());
    }

    public final void showTermsDialog() {
        dispatch(new ShowTermsDialogAction());
    }

    public final void showEmptyFieldsError() {
        dispatch(new ShowEmptyFieldsErrorAction());
    }

    public final void showProgress() {
        dispatch(new ShowProgressAction());
    }

    public final void showSuccessScreen() {
        dispatch(new ShowSuccessScreenAction());
    }

    /**
     * The same RegistrationData reference goes into the action unchanged; a null argument is
     * stored and forwarded as null.
     */
    public final void fillRegistrationData(RegistrationData registrationData) {
        dispatch(new FillRegistrationDataAction(registrationData));
    }

    public final void showRegistrationData(RegistrationData registrationData) {
        dispatch(new ShowRegistrationDataAction(registrationData));
    }

    public final void clearFields() {
        dispatch(new ClearFieldsAction());
    }

    public final void onRegistrationFailed() {
        dispatch(new OnRegistrationFailedAction());
    }
}
