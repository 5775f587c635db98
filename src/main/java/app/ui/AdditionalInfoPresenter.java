/*
 * Fills the height and weight screen from the shared UserPreferences singleton and writes the
 * user's picks back into it. onTargetChanged stores a height and onHeightChanged stores a weight,
 * and each clears its isDefault flag; onUnitChanged and onWeightChanged flip a stored unit and
 * redraw. onSkipClicked and onBackPressed decide whether the screen may be left: when mandatory is
 * set, both values must be chosen before the model sync runs.
 */
package app.ui;

import com.dradatro.android.login.additionalinfo.UserAdditionalInfoContract;

public class AdditionalInfoPresenter extends UserAdditionalInfoContract.UserAdditionalInfoPresenter {
    final UserPreferences userSettings;
    private final UserAdditionalInfoContract.LifecycleCallbacks model;
    private final boolean mandatory;

    @Override
    public void destroy() {

    }

    public void onViewAttached(Object o) {
        attachView((UserAdditionalInfoContract.View) o);
    }

    @Override
    public void onViewAttached(UserAdditionalInfoContract.View baseView) {
        attachView((UserAdditionalInfoContract.View) baseView);
    }


    /**
     * Construction itself calls model.onDetach(); with AdditionalInfoModel, that posts the login
     * event and tracks the screen before any view is attached.
     */
    public AdditionalInfoPresenter(UserAdditionalInfoContract.LifecycleCallbacks model, boolean mandatory) {
        this.model = model;
        this.mandatory = mandatory;
        userSettings = UserPreferences.getInstance();
        model.onDetach();
    }

    public void attachView(UserAdditionalInfoContract.View view) {
        // Registers the view with the base presenter first, ahead of the view() calls below that
        // fill it in.
        super.onViewAttached(view);
        // Only values the user already chose are pushed: a height or weight still flagged as
        // default leaves the view as it is, and an empty avatar URL opens nothing.
        if (!userSettings.isDefaultHeight.get()) {
            view().setHeight(userSettings.height.get(), userSettings.isUnitSystemMetric());
        }
        if (! userSettings.isDefaultWeight.get()) {
            view().setWeight(userSettings.weight.get(), userSettings.isWeightUnitKilograms());
        }
        if (!userSettings.avatarUrl.get().isEmpty()) {
            view().openUrl(userSettings.avatarUrl.get());
        }
    }


    @Override
    public void onGenderChanged() {
        view().showHeightPicker(userSettings.height.get(), userSettings.isUnitSystemMetric());
    }

    @Override
    public void onTargetChanged(float value) {
        view().setHeight(value, userSettings.isUnitSystemMetric());
        userSettings.height.set(value);
        userSettings.isDefaultHeight.set(false);
    }

    @Override
    public void onUnitChanged() {
        // toggle the unit system
        int unitSystem = userSettings.isUnitSystemMetric() ? 2 : 1;
        userSettings.setUnitSystem(unitSystem);

        view().setHeight(userSettings.height.get(), userSettings.isUnitSystemMetric());
        view().showHeightPicker(userSettings.height.get(), userSettings.isUnitSystemMetric());
    }

    @Override
    public void onNextClicked() {
        view().showWeightPicker(userSettings.weight.get(), userSettings.isWeightUnitKilograms());
    }

    @Override
    public void onHeightChanged(float value) {
        view().setWeight(value, userSettings.isWeightUnitKilograms());
        userSettings.weight.set(value);
        userSettings.isDefaultWeight.set(false);
    }

    @Override
    public void onWeightChanged(float value) {
        // toggle the weight unit
        int weightUnit = userSettings.isWeightUnitKilograms() ? 1 : 0;
        userSettings.setWeightUnit(weightUnit);

        // The value is only displayed here; the stored weight is left unchanged.
        view.setWeight(value, userSettings.isWeightUnitKilograms());
        view.showWeightPicker(value, userSettings.isWeightUnitKilograms());
    }

    @Override
    public void onSkipClicked() {

        // Example: when mandatory, with the height chosen but the weight still default, only the
        // weight error shows and the screen stays. When not mandatory, or when both values are
        // chosen, the errors clear, the model sync starts and the view exits.
        if (mandatory && (userSettings.isDefaultHeight.get() || userSettings.isDefaultWeight.get())) {
            view.showHeightError(userSettings.isDefaultHeight.get());
            view.showWeightError(userSettings.isDefaultWeight.get());
        } else {
            view.showHeightError(false);
            view.showWeightError(false);
            model.onAttach();
            view().exit();
        }
    }

    @Override
    public void onSaveClicked() {
        view().showLoading();
    }

    @Override
    public void onBackPressed() {
        if (mandatory) {
            onSkipClicked();
        } else {
            view.goNext();
        }
    }
}
