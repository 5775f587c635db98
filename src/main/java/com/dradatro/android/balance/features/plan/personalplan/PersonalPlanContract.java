package com.dradatro.android.balance.features.plan.personalplan;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Completable;

/**
 * Configuration of the personal plan's macro split.
 */
public interface PersonalPlanContract {

    interface Interactor {
        Completable assignPlan(NutritionPlan.Row plan);
    }
}
