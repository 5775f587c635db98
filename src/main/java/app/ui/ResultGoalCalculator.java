/*
 * Answers the result goal step's maximum calories with the recommended calories already held in
 * the goal data; the data source only goes to the superclass.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.features.weightgoal.goaltour.resultgoal.ResultGoalContract;

public class ResultGoalCalculator extends ResultGoalContract.MaxCaloriesInteractor {
    public ResultGoalCalculator(final WeightGoalSource dataProvider) {
        super(dataProvider);
    }

    @Override
    public double calculateMaxCalories(@NonNull final UserGoalData goalData) {
        return goalData.getRecommendedCalories();
    }
}
