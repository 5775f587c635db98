/*
 * Records every call on the user-data view as an action object and hands it to the inherited
 * dispatch method, so callers can use the proxy wherever a UserDataContract.View is expected.
 * Eleven View methods map one-to-one onto eleven action classes. Each action keeps its arguments
 * in final fields, and its apply calls the same View method with them in the same order. Each
 * action reports id 0 and is not persistent.
 */
package com.dradatro.android.balance.features.weightgoal.goaltour.userdata;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.Calendar;

public class UserDataContract$ViewViewProxy extends ViewProxy<UserDataContract.View>
        implements UserDataContract.View {

    /**
     * The showError field carries the showError argument of updateGender unchanged to the view.
     */
    static class UpdateGenderAction implements ViewProxy.Action<UserDataContract.View> {

        private final String gender;

        private final boolean showError;

        private UpdateGenderAction(String gender, boolean showError) {
            this.gender = gender;
            this.showError = showError;
        }

        @Override
        public void apply(UserDataContract.View view) {
            // The gender String goes through as the same reference, and a null would pass
            // unchanged because nothing here checks it.
            view.updateGender(gender, showError);
        }

        @Override
        public int getId() {
            // Because every action in this proxy returns 0, the id alone cannot tell a gender
            // update from any other action.
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * As with gender, showError holds the showError argument of updateBirthDate and is handed back
     * to the view in the same position.
     */
    static class UpdateBirthDateAction implements ViewProxy.Action<UserDataContract.View> {

        /**
         * The Calendar reference is stored as given, not copied, so any change made to that
         * Calendar before apply runs is what the view will see.
         */
        private final Calendar birthDate;

        private final boolean showError;

        private UpdateBirthDateAction(Calendar birthDate, boolean showError) {
            this.birthDate = birthDate;
            this.showError = showError;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.updateBirthDate(birthDate, showError);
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
     * isPound goes through unchanged as updateWeight's unit flag, and weight is not converted on
     * this side.
     */
    static class UpdateWeightAction implements ViewProxy.Action<UserDataContract.View> {

        private final float weight;

        private final boolean isPound;

        /**
         * The constructors are private, yet the enclosing proxy can still call them because a
         * nested class shares private access with its outer class.
         */
        private UpdateWeightAction(
                float weight, boolean isPound) {
            this.weight = weight;
            this.isPound = isPound;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.updateWeight(weight, isPound);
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
     * Serves the single-int updateHeight overload, while UpdateHeightDetailedAction serves the
     * feet-and-inches one, so the two overloads never share an action class.
     */
    static class UpdateHeightAction implements ViewProxy.Action<UserDataContract.View> {

        private final int height;

        private UpdateHeightAction(int height) {
            this.height = height;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.updateHeight(height);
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
     * feet and inches carry the arguments of updateHeight(int, int), in that order.
     * apply calls the two-argument overload, not the single-int one.
     */
    static class UpdateHeightDetailedAction implements ViewProxy.Action<UserDataContract.View> {

        private final int feet;

        private final int inches;

        private UpdateHeightDetailedAction(
                int feet, int inches) {
            this.feet = feet;
            this.inches = inches;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.updateHeight(feet, inches);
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
     * Holds the same pair as UpdateWeightAction, a weight and a pound flag, but apply routes it to
     * showWeightPicker instead of updateWeight.
     */
    static class ShowWeightPickerAction implements ViewProxy.Action<UserDataContract.View> {

        private final float weight;

        private final boolean isPound;

        private ShowWeightPickerAction(float weight, boolean isPound) {
            this.weight = weight;
            this.isPound = isPound;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.showWeightPicker(weight, isPound);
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
     * The unit flag here is named isMetric, while the weight actions use isPound. The height is a
     * float here, while both updateHeight overloads take ints.
     */
    static class ShowHeightPickerAction implements ViewProxy.Action<UserDataContract.View> {

        private final float height;

        private final boolean isMetric;

        private ShowHeightPickerAction(float height, boolean isMetric) {
            this.height = height;
            this.isMetric = isMetric;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.showHeightPicker(height, isMetric);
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
     * The four error actions for height, weight, gender and birth date share one shape: a single
     * boolean that apply passes to the matching show method, so both true and false go through
     * dispatch.
     */
    static class ShowHeightErrorAction implements ViewProxy.Action<UserDataContract.View> {

        private final boolean error;

        private ShowHeightErrorAction(boolean error) {
            this.error = error;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.showHeightError(error);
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
     * Same shape as ShowHeightErrorAction, with apply calling showWeightError.
     */
    static class ShowWeightErrorAction implements ViewProxy.Action<UserDataContract.View> {

        private final boolean error;

        private ShowWeightErrorAction(boolean error) {
            this.error = error;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.showWeightError(error);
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
     * Same shape again, with apply calling showGenderError.
     */
    static class ShowGenderErrorAction implements ViewProxy.Action<UserDataContract.View> {

        private final boolean error;

        private ShowGenderErrorAction(boolean error) {
            this.error = error;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.showGenderError(error);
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
     * Last of the error actions, with apply calling showBirthDateError.
     */
    static class ShowBirthDateErrorAction implements ViewProxy.Action<UserDataContract.View> {

        private final boolean error;

        private ShowBirthDateErrorAction(boolean error) {
            this.error = error;
        }

        @Override
        public void apply(UserDataContract.View view) {
            view.showBirthDateError(error);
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

    @Override
    public UserDataContract.View getView() {
        // The proxy itself is the view that getView exposes, so calls reach the action classes
        // above rather than a concrete view.
        return this;
    }

    @Override
    public void updateGender(String gender, boolean showError) {

        // The showError flag lands in the action's showError field. apply passes it back as
        // updateGender's second argument.
        dispatch(new UpdateGenderAction(gender, showError));
    }

    @Override
    public void updateBirthDate(Calendar birthDate, boolean showError) {

        // Same flag mapping as updateGender: showError is stored and returned in place.
        dispatch(new UpdateBirthDateAction(birthDate, showError));
    }

    @Override
    public void updateWeight(float weight, boolean isPound) {

        dispatch(new UpdateWeightAction(weight, isPound));
    }

    @Override
    public void updateHeight(int height) {

        // Java resolves this one-int call to the single-int overload, so it records an
        // UpdateHeightAction and not the detailed one.
        dispatch(new UpdateHeightAction(height));
    }

    @Override
    public void updateHeight(int feet, int inches) {

        // Swapping the constructor arguments would swap feet and inches on the view.
        dispatch(new UpdateHeightDetailedAction(feet, inches));
    }

    @Override
    public void showWeightPicker(float weight, boolean isPound) {

        // weight and isPound go to ShowWeightPickerAction in the order that showWeightPicker
        // declares them.
        dispatch(new ShowWeightPickerAction(weight, isPound));
    }

    @Override
    public void showHeightPicker(float height, boolean isMetric) {

        dispatch(new ShowHeightPickerAction(height, isMetric));
    }

    @Override
    public void showHeightError(boolean show) {

        // The parameter is named show here and error inside the action, but it is the same
        // boolean, forwarded as is.
        dispatch(new ShowHeightErrorAction(show));
    }

    @Override
    public void showWeightError(boolean show) {

        dispatch(new ShowWeightErrorAction(show));
    }

    @Override
    public void showGenderError(boolean show) {

        dispatch(new ShowGenderErrorAction(show));
    }

    @Override
    public void showBirthDateError(boolean show) {

        dispatch(new ShowBirthDateErrorAction(show));
    }
}
