/*
 * loadLastState reads the limits and the starting target from the interactor's data source and
 * sets up the picker. It then routes the start value through showNormalizedWeight into
 * setTargetWeight; persistCurrentState writes the stored value back.
 */
package app.ui;

import com.dradatro.android.balance.features.weightgoal.goaltour.targetweight.TargetWeightContract;

/**
 * Keeps the target weight converted into unit type 0. The unit type comes from the data source in
 * loadLastState.
 */
public class TargetWeightPresenter extends TargetWeightContract.TargetWeightPresenter {

    private TargetWeightContract.TargetWeightInteractor limits;
    private float targetWeight;
    private int unitType;

    public TargetWeightPresenter(TargetWeightContract.TargetWeightInteractor limits) {
        this.limits = limits;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setTargetWeight(float targetWeight) {
        // Only the stored field is converted; the view is shown the value as passed in. unitType
        // stays 0 until loadLastState runs.
        this.targetWeight = WeightMath.convert(targetWeight, unitType, 0);
        view.showTargetWeight(targetWeight);
    }

    @Override
    public void persistCurrentState() {
        view.requestTargetWeightUpdate();
        limits.getDataSource().setTargetWeight(targetWeight);
    }

    @Override
    public void loadLastState() {
        UserGoalData goalData = limits.getDataSource();
        float maxValue = limits.getMaxTargetWeight(goalData);
        float step = limits.getTargetWeightStep(goalData);
        targetWeight = limits.getMinTargetWeight(goalData);
        // Must be set before showNormalizedWeight, because setTargetWeight converts with this
        // field. The value is read from getHeight.
        unitType = goalData.getHeight();
        view.setupAmountPicker(maxValue, step, targetWeight, unitType);
        showNormalizedWeight(targetWeight, unitType);
    }

    private void showNormalizedWeight(float targetWeight, int srcUnitType) {
        // Converts from unit 0 into the source unit; setTargetWeight then converts back into unit
        // 0 for storage.
        float normalizedWeight = WeightMath.convert(targetWeight, 0, srcUnitType);
        setTargetWeight(normalizedWeight);
    }

}
