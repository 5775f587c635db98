/*
 * Gives target weight limits for a goal. A gain goal gets a lower limit just above the rounded
 * current weight and an upper limit of 349; a lose goal gets 15 and a limit just below it. The
 * starting target is clamped into that range, and any other goal type throws.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.features.weightgoal.goaltour.targetweight.TargetWeightContract;

public class TargetWeightLimits extends TargetWeightContract.TargetWeightInteractor {
    public TargetWeightLimits(WeightGoalSource dataSource) {
        super(dataSource);
    }

    @Override
    public float getMaxTargetWeight(@NonNull UserGoalData goalData) {
        switch (goalData.getGoalType()) {
            case GAIN_WEIGHT:
                // Math.round yields a whole number, so a current weight of 70.3 gives 70.5; the
                // result is capped at 349.
                float maxWeight = Math.round(goalData.getCurrentWeight())
                        + 0.5F;
                return maxWeight > 349.0F
                        ? 349.0F
                        : maxWeight;
            case LOSE_WEIGHT:
                return 15.0F;
        }
        throw new RuntimeException("getMinWeightKg(...) is not defined for type: " + goalData.getGoalType());
    }

    @Override
    public float getTargetWeightStep(@NonNull UserGoalData goalData) {
        switch (goalData.getGoalType()) {
            case GAIN_WEIGHT:
                return 349.0F;
            case LOSE_WEIGHT:
                // A current weight of 70.3 gives 69.5; the result never drops below 15.
                float minWeight = Math.round(goalData.getCurrentWeight())
                        - 0.5F;
                return minWeight < 15.0F
                        ? 15.0F
                        : minWeight;
        }
        throw new RuntimeException("getMaxWeightKg(...) is not defined for type: " + goalData.getGoalType());
    }

    @Override
    public float getMinTargetWeight(@NonNull UserGoalData goalData) {
        float currentWeight = goalData.getCurrentWeight();
        // A target of exactly 0 counts as unset, so the current weight is used. Gain goal at 70.3
        // with no target: max(70.3, 70.5)=70.5, then min(349, 70.5)=70.5.
        return clamp(goalData.getTargetWeight() != 0f ? goalData.getTargetWeight() : currentWeight,
                getMaxTargetWeight(goalData),
                getTargetWeightStep(goalData));
    }

    private float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(value, min));
    }
}
