/*
 * Stands in for the email-login View, turning each of its eleven calls into an action object
 * passed to the inherited dispatch. Actions with arguments keep them in final fields. Those
 * arguments are the error message id and the two dialog ids. When an action's execute runs, it
 * casts the target to EmailLoginContract.View and makes the same call. Every action here reports
 * subject 0 and is not persistent. Navigation, login completion and error display are therefore
 * treated the same way as loading and keyboard changes.
 */
package com.dradatro.android.common.logincomponent.email;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class EmailLoginContract$ViewViewProxy extends ViewProxy implements EmailLoginContract.View {
    /**
     * Holds a string resource id and replays it through showError(int).
     */
    static final class ShowErrorAction implements ViewAction {
        private final int messageResId;

        /**
         * The byte argument is unused and only reaches the private constructor; the outer class
         * always passes 0.
         */
        ShowErrorAction(int i, byte b) {
            this(i);
        }

        private ShowErrorAction(int i) {
            this.messageResId = i;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            // Every action in this proxy returns false here, including navigation and login
            // completion.
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).showError(this.messageResId);
        }
    }

    /**
     * Has no fields, since hideKeyboard takes no arguments.
     */
    static final class HideKeyboardAction implements ViewAction {
        HideKeyboardAction(byte b) {
            this();
        }

        private HideKeyboardAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).hideKeyboard();
        }
    }

    static final class HideLoadingAction implements ViewAction {
        HideLoadingAction(byte b) {
            this();
        }

        private HideLoadingAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).hideLoading();
        }
    }

    static final class ShowLoadingAction implements ViewAction {
        ShowLoadingAction(byte b) {
            this();
        }

        private ShowLoadingAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).showLoading();
        }
    }

    /**
     * Keeps both resource ids in call order, so showDialog(a, b) is replayed as showDialog(a, b)
     * with firstResId a and secondResId b.
     */
    static final class ShowDialogAction implements ViewAction {
        private final int firstResId;
        private final int secondResId;

        ShowDialogAction(int i, int i2, byte b) {
            this(i, i2);
        }

        private ShowDialogAction(int i, int i2) {
            this.firstResId = i;
            this.secondResId = i2;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).showDialog(this.firstResId, this.secondResId);
        }
    }

    /**
     * Replays finishLogin, with the same subject and persistence values as the loading actions.
     */
    static final class FinishLoginAction implements ViewAction {
        FinishLoginAction(byte b) {
            this();
        }

        private FinishLoginAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).finishLogin();
        }
    }

    /**
     * Carries no data; it only repeats navigateToSignUp on the target.
     */
    static final class NavigateToSignUpAction implements ViewAction {
        NavigateToSignUpAction(byte b) {
            this();
        }

        private NavigateToSignUpAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).navigateToSignUp();
        }
    }

    /**
     * Shows the password-invalid state without passing any message id.
     */
    static final class ShowPasswordInvalidAction implements ViewAction {
        ShowPasswordInvalidAction(byte b) {
            this();
        }

        private ShowPasswordInvalidAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).showPasswordInvalid();
        }
    }

    static final class ShowForgotPasswordAction implements ViewAction {
        ShowForgotPasswordAction(byte b) {
            this();
        }

        private ShowForgotPasswordAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).showForgotPassword();
        }
    }

    /**
     * Mirrors ShowPasswordInvalidAction for the email field.
     */
    static final class ShowEmailInvalidAction implements ViewAction {
        ShowEmailInvalidAction(byte b) {
            this();
        }

        private ShowEmailInvalidAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).showEmailInvalid();
        }
    }

    /**
     * Replays clearFields with no arguments.
     */
    static final class ClearFieldsAction implements ViewAction {
        ClearFieldsAction(byte b) {
            this();
        }

        private ClearFieldsAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((EmailLoginContract.View) obj).clearFields();
        }
    }

    /**
     * Returns the proxy itself rather than any wrapped screen object.
     */
    @Override
    public Object getView() {
        return this;
    }

    @Override
    public final void showError(int i) {
        // Creates a new action on every call and dispatches it instead of calling a view directly.
        dispatch(new ShowErrorAction(i, (byte) 0));
    }

    @Override
    public final void showLoading() {
        dispatch(new ShowLoadingAction((byte) 0));
    }

    @Override
    public final void hideLoading() {
        dispatch(new HideLoadingAction((byte) 0));
    }

    @Override
    public final void showDialog(int i, int i2) {
        // Argument order is kept in the action's fields.
        dispatch(new ShowDialogAction(i, i2, (byte) 0));
    }

    @Override
    public final void hideKeyboard() {
        dispatch(new HideKeyboardAction((byte) 0));
    }

    @Override
    public final void navigateToSignUp() {
        dispatch(new NavigateToSignUpAction((byte) 0));
    }

    @Override
    public final void finishLogin() {
        dispatch(new FinishLoginAction((byte) 0));
    }

    @Override
    public final void showEmailInvalid() {
        dispatch(new ShowEmailInvalidAction((byte) 0));
    }

    @Override
    public final void showPasswordInvalid() {
        dispatch(new ShowPasswordInvalidAction((byte) 0));
    }

    @Override
    public final void clearFields() {
        dispatch(new ClearFieldsAction((byte) 0));
    }

    @Override
    public final void showForgotPassword() {
        dispatch(new ShowForgotPasswordAction((byte) 0));
    }
}
