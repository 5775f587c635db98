package com.dradatro.android.balance.features.plan.planpreview;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.gojuno.koptional.Optional;

import app.ui.NutritionPlanType;
import app.ui.NutritionWeightGoalContract;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Preview of one nutrition plan before it is assigned.
 */
public interface PlanPreviewContract {

    interface Interactor {
        Single<NutritionWeightGoalContract.Row> getCurrentGoal();

        boolean isPremiumUser();

        Completable assignPlan(NutritionPlanType plan);

        Single<Optional<NutritionPlan.Row>> getLastPersonalPlan();
    }
}
