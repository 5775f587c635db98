/*
 * Implements GoalStore by passing the user id and time straight to the manager's active-goal
 * query. Callers therefore get its observable of the latest goal that starts on or before that
 * day.
 */
package com.dradatro.android.balance.data.local.weightgoal;

import com.dradatro.android.balance.data.local.weightgoal.tables.NutritionWeightGoal;

import rx.Observable;

public class NutritionGoalStore implements GoalStore {
    private final NutritionWeightGoalContentProviderManager contentProviderManager;

    public NutritionGoalStore(NutritionWeightGoalContentProviderManager contentProviderManager) {
        this.contentProviderManager = contentProviderManager;
    }

    @Override
    public Observable<NutritionWeightGoal.Row> getWeightGoal(long userId, long date) {
        return contentProviderManager.getActiveWeightGoal(userId, date);
    }
}
