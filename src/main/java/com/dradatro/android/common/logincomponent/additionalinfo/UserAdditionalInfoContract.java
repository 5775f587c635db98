/*
 * Defines the additional-info screen's MVP contract. An abstract presenter bound to View receives
 * user events such as name entry, height, weight and target-weight changes, button clicks and view
 * readiness. View exposes loading, error and numeric-field commands, each number with an animate
 * flag. Listener is a separate cancel, confirm and text-change callback.
 */
package com.dradatro.android.common.logincomponent.additionalinfo;

import app.ui.Presenter;
import app.ui.BaseView;

public interface UserAdditionalInfoContract {

    interface Listener {
        void onCancel();

        void onConfirm();

        void onInputChanged(String text);
    }

    public abstract class AdditionalInfoPresenter extends Presenter<View> {
        public abstract void onBackPressed();

        public abstract void onContinueClicked();

        public abstract void onHeightChanged(float f);

        public abstract void onNameEntered(String str);

        public abstract void onSaveClicked();

        public abstract void onSkipClicked();

        public abstract void onTargetWeightChanged(float f);

        public abstract void onViewReady();

        public abstract void onWeightChanged(float f);

        /**
         * Passes View.class to the Presenter base, binding this presenter to the contract's View
         * type.
         */
        public AdditionalInfoPresenter() {
            super(View.class);
        }
    }

    public interface View extends BaseView {
        void hideLoading();

        void setGoal(float f, boolean z);

        void setHeight(float f, boolean z);

        void setTargetWeight(float f, boolean z);

        void setWeight(float f, boolean z);

        void showError(String str);

        void showLoading();
    }
}
