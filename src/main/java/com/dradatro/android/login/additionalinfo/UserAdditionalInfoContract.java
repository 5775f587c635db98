/*
 * Declares the parts of the additional-info screen: a View with methods the presenter calls, a
 * pair of attach and detach hooks, and an abstract presenter bound to that View. The presenter's
 * abstract handlers take user input, such as height, weight and target-weight changes and the
 * back, next, skip and save actions.
 */
package com.dradatro.android.login.additionalinfo;

import app.ui.BaseView;
import app.ui.Presenter;

public interface UserAdditionalInfoContract
{
    //region View

    interface View extends BaseView
    {
        void showLoading();

        /**
         * The float is the value to display. The proxy passes the boolean through as its animate
         * flag.
         */
        void setWeight(float value, boolean set);

        void showWeightPicker(float value, boolean set);

        void setHeight(float value, boolean set);

        void showHeightPicker(float value, boolean set);

        void goNext();

        void openUrl(String url);

        void exit();

        void showWeightError(boolean show);

        void showHeightError(boolean show);
    }

    //endregion

    //region LifecycleCallbacks

    interface LifecycleCallbacks
    {
        void onAttach();

        void onDetach();
    }

    //endregion

    //region Presenter

    abstract class UserAdditionalInfoPresenter extends Presenter<View>
    {
        public UserAdditionalInfoPresenter()
        {
            // Gives the base Presenter the View interface's class object, the same type used as
            // its type argument.
            super(View.class);
        }

        public abstract void onBackPressed();

        public abstract void onHeightChanged(float height);

        public abstract void onWeightChanged(float weight);

        public abstract void onNextClicked();

        public abstract void onSkipClicked();

        public abstract void onGenderChanged();

        public abstract void onUnitChanged();

        public abstract void onSaveClicked();

        public abstract void onTargetChanged(float targetWeight);
    }

    //endregion
}
