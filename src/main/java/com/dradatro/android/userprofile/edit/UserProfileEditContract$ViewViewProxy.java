/*
 * Stands in for the profile edit View by turning each View call into a small action object that
 * holds the call's arguments in final fields, then passing that object to the inherited dispatch
 * method. When ViewProxy calls apply on an action, the action casts its target to View and makes
 * the matching call with the stored arguments. The proxy methods and the nested action classes
 * pair one to one, 21 of each. Several action class names do not match the call they make, so read
 * the pairing from each applyTo body. Each action holds only the fields set in its constructor.
 */
package com.dradatro.android.userprofile.edit;

import android.content.DialogInterface;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.Calendar;

/**
 * Every UserProfileEditContract.View method is implemented here by building one action and
 * dispatching it, so no method of this class updates a screen directly.
 */
public class UserProfileEditContract$ViewViewProxy extends ViewProxy implements UserProfileEditContract.View {
    /**
     * This is the only action whose isPersistent returns true; every other action here returns
     * false. Flipping it changes how ViewProxy treats the focus clearing compared with all other
     * calls.
     */
    static class ShowSavedAction implements ViewProxy.Action {
        @Override
        public void apply(Object o) {
            // Every action's apply follows this pattern: a target that does not implement View
            // throws ClassCastException here, and the typed work happens in applyTo.
            applyTo((UserProfileEditContract.View) o);
        }

        /**
         * Every action in this class returns id 0, so the id cannot tell one action type from
         * another.
         */
        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        /**
         * Although the constructor is private, the enclosing proxy can call it, because Java lets
         * an outer class reach the private members of its nested classes; code outside this file
         * cannot create the action.
         */
        private ShowSavedAction() {}

        public void applyTo(UserProfileEditContract.View view) {
            view.clearInputFocus();
        }
    }

    static class SetFirstNameAction implements ViewProxy.Action {
        private final String firstName;
        /**
         * Holds the error argument of setFirstName. The same pattern is used for last name and
         * gender.
         */
        private final boolean error;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        /**
         * Both values are stored unchanged, so a null name is kept as null and passed to the view
         * as it is.
         */
        private SetFirstNameAction(String string, boolean b) {
            firstName = string;
            error = b;
        }

        /**
         * Name and flag reach the view in the same order setFirstName received them.
         */
        public void applyTo(UserProfileEditContract.View view) {
            view.setFirstName(firstName, error);
        }
    }

    static class SetLastNameAction implements ViewProxy.Action {
        private final String lastName;
        private final boolean error;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetLastNameAction(String string, boolean b) {
            lastName = string;
            error = b;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setLastName(lastName, error);
        }
    }

    /**
     * Holds the arguments of updateGender and passes them back to updateGender on the target.
     */
    static class UpdateGenderAction implements ViewProxy.Action {
        private final String gender;
        private final boolean error;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private UpdateGenderAction(String string, boolean b) {
            gender = string;
            error = b;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.updateGender(gender, error);
        }
    }

    static class SetCountryAction implements ViewProxy.Action {
        private final String country;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        /**
         * The contract marks country as nullable, and null is stored and forwarded without any
         * check.
         */
        private SetCountryAction(String string) {
            country = string;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setCountry(country);
        }
    }

    static class SetBirthdayAction implements ViewProxy.Action {
        /**
         * The caller's Calendar object is stored itself, not a copy, and Calendar is mutable, so
         * any change made to that object after dispatch is what applyTo passes on.
         */
        private final Calendar birthday;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetBirthdayAction(Calendar calendar) {
            birthday = calendar;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setBirthday(birthday);
        }
    }

    /**
     * Despite its name, this action carries the message of showBirthdayError and calls
     * showBirthdayError on the target.
     */
    static class SetHeightAction implements ViewProxy.Action {
        private final String message;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetHeightAction(String string) {
            message = string;
        }

        public void applyTo(UserProfileEditContract.View view) {
            // The stored message is forwarded as the single argument, with no formatting.
            view.showBirthdayError(message);
        }
    }

    /**
     * Holds the weight text from setWeight and forwards it unchanged to setWeight.
     */
    static class SetWeightAction implements ViewProxy.Action {
        private final String weight;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetWeightAction(String string) {
            weight = string;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setWeight(weight);
        }
    }

    /**
     * Despite its name, this action carries the argument of setHeight, stored in a field named
     * height, and calls setHeight on the target.
     */
    static class SetNicknameAction implements ViewProxy.Action {
        private final String height;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetNicknameAction(String string) {
            height = string;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setHeight(height);
        }
    }

    /**
     * Holds a string resource id from showToast; the int is passed through unchanged and is
     * resolved only by the target view.
     */
    static class ShowToastAction implements ViewProxy.Action {
        private final int toastResId;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private ShowToastAction(int i) {
            toastResId = i;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.showToast(toastResId);
        }
    }

    /**
     * Despite its name, this action calls dismissDialog on the target with the stored
     * DialogInterface; it does not show anything.
     */
    static class ShowDialogAction implements ViewProxy.Action {
        private final DialogInterface dialog;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private ShowDialogAction(DialogInterface dialogInterface) {
            // Stores the dialog handle itself, so the target dismisses the same dialog object the
            // caller passed in.
            dialog = dialogInterface;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.dismissDialog(dialog);
        }
    }

    /**
     * Has no fields, because showDiscardDialog takes no arguments.
     */
    static class ShowDiscardAction implements ViewProxy.Action {
        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private ShowDiscardAction() {}

        public void applyTo(UserProfileEditContract.View view) {
            view.showDiscardDialog();
        }
    }

    /**
     * Replays finish on the target. The proxy's own finish only dispatches this action and does
     * not end anything itself.
     */
    static class FinishAction implements ViewProxy.Action {
        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private FinishAction() {}

        public void applyTo(UserProfileEditContract.View view) {
            view.finish();
        }
    }

    /**
     * Holds the avatar URL string from setAvatarUrl and forwards it unchanged.
     */
    static class SetAvatarAction implements ViewProxy.Action {
        private final String avatarUrl;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetAvatarAction(String string) {
            avatarUrl = string;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setAvatarUrl(avatarUrl);
        }
    }

    /**
     * Holds the email text from setEmail and forwards it unchanged.
     */
    static class SetEmailAction implements ViewProxy.Action {
        private final String email;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetEmailAction(String string) {
            email = string;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setEmail(email);
        }
    }

    /**
     * Forwards to showEmailError, not showToast, despite the similar int resource argument.
     */
    static class ShowMessageAction implements ViewProxy.Action {
        private final int messageResId;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        /**
         * The resource id is stored as it is, so showEmailError receives the same int the proxy
         * was given.
         */
        private ShowMessageAction(int i) {
            messageResId = i;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.showEmailError(messageResId);
        }
    }

    /**
     * Despite its name, this action calls clearEmailError on the target and holds no state.
     */
    static class ShowProgressAction implements ViewProxy.Action {
        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private ShowProgressAction() {}

        public void applyTo(UserProfileEditContract.View view) {
            view.clearEmailError();
        }
    }

    /**
     * Holds the flag from setSaveButtonEnabled, so a true call and a false call each become
     * separate actions.
     */
    static class SetSaveEnabledAction implements ViewProxy.Action {
        private final boolean enabled;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetSaveEnabledAction(boolean b) {
            enabled = b;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.setSaveButtonEnabled(enabled);
        }
    }

    /**
     * The three ints are stored in fields named year, month and day, but they reach
     * showBirthdayPicker in exactly the order received. Only argument order decides what the view
     * gets.
     */
    static class SetDateAction implements ViewProxy.Action {
        private final int year;
        private final int month;
        private final int day;
        /**
         * The upper bound Calendar from showBirthdayPicker is stored by reference, not copied, and
         * is passed as the fourth argument.
         */
        private final Calendar latest;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private SetDateAction(int i, int i2, int i3, Calendar calendar) {
            year = i;
            month = i2;
            day = i3;
            latest = calendar;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.showBirthdayPicker(year, month, day, latest);
        }
    }

    /**
     * Replays hideLoading and holds no state.
     */
    static class HideLoadingAction implements ViewProxy.Action {
        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private HideLoadingAction() {}

        public void applyTo(UserProfileEditContract.View view) {
            view.hideLoading();
        }
    }

    /**
     * Holds the Throwable from showError. The contract gives no nullability for it, and it is
     * forwarded as it is.
     */
    static class ShowErrorAction implements ViewProxy.Action {
        private final Throwable throwable;

        @Override
        public void apply(Object o) {
            applyTo((UserProfileEditContract.View) o);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        private ShowErrorAction(Throwable th) {
            throwable = th;
        }

        public void applyTo(UserProfileEditContract.View view) {
            view.showError(throwable);
        }
    }

    @Override
    public void setFirstName(String str, boolean error) {
        // Each call creates a new action, so calling this twice with the same arguments dispatches
        // two separate objects; nothing here merges them.
        dispatch(new SetFirstNameAction(str, error));
    }

    @Override
    public void setLastName(String str, boolean error) {
        dispatch(new SetLastNameAction(str, error));
    }

    @Override
    public void updateGender(String str, boolean error) {
        dispatch(new UpdateGenderAction(str, error));
    }

    @Override
    public void setBirthday(Calendar calendar) {
        dispatch(new SetBirthdayAction(calendar));
    }

    @Override
    public void showBirthdayError(String str) {
        // showBirthdayError is mapped to SetHeightAction, whose applyTo calls showBirthdayError
        // again on the target.
        dispatch(new SetHeightAction(str));
    }

    @Override
    public void setWeight(String str) {
        dispatch(new SetWeightAction(str));
    }

    @Override
    public void setHeight(String str) {
        // setHeight is mapped to SetNicknameAction, whose applyTo calls setHeight on the target.
        dispatch(new SetNicknameAction(str));
    }

    @Override
    public void showToast(int i) {
        dispatch(new ShowToastAction(i));
    }

    @Override
    public void dismissDialog(DialogInterface dialogInterface) {
        // dismissDialog is mapped to ShowDialogAction, which dismisses the stored dialog.
        dispatch(new ShowDialogAction(dialogInterface));
    }

    @Override
    public void showDiscardDialog() {
        dispatch(new ShowDiscardAction());
    }

    @Override
    public void finish() {
        dispatch(new FinishAction());
    }

    @Override
    public Object getView() {
        // Returns the proxy itself through asView, so a caller holding this result still goes
        // through dispatch instead of reaching a concrete view.
        return asView();
    }

    public UserProfileEditContract.View asView() {
        return this;
    }

    @Override
    public void clearEmailError() {
        // clearEmailError is mapped to ShowProgressAction, which calls clearEmailError on the
        // target.
        dispatch(new ShowProgressAction());
    }

    @Override
    public void setSaveButtonEnabled(boolean z) {
        dispatch(new SetSaveEnabledAction(z));
    }

    @Override
    public void showBirthdayPicker(int year, int month, int day, Calendar latest) {
        // The arguments keep their order, so for example (2000, 5, 17, latest) reaches the target
        // as showBirthdayPicker(2000, 5, 17, latest).
        dispatch(new SetDateAction(year, month, day, latest));
    }

    @Override
    public void clearInputFocus() {
        // clearInputFocus is mapped to ShowSavedAction.
        dispatch(new ShowSavedAction());
    }

    @Override
    public void hideLoading() {
        dispatch(new HideLoadingAction());
    }

    @Override
    public void setEmail(String str) {
        dispatch(new SetEmailAction(str));
    }

    @Override
    public void setCountry(String str) {
        dispatch(new SetCountryAction(str));
    }

    @Override
    public void setAvatarUrl(String str) {
        dispatch(new SetAvatarAction(str));
    }

    @Override
    public void showError(Throwable th) {
        dispatch(new ShowErrorAction(th));
    }

    @Override
    public void showEmailError(int i) {
        // showEmailError is mapped to ShowMessageAction, which calls showEmailError on the target
        // with the same resource id.
        dispatch(new ShowMessageAction(i));
    }
}
