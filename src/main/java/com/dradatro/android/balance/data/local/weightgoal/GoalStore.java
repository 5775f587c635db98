package com.dradatro.android.balance.data.local.weightgoal;

import com.dradatro.android.balance.data.local.weightgoal.tables.NutritionWeightGoal;

import o.su;

public interface GoalStore {
    /**
     * Emits the goal in effect for the user at the given timestamp.
     */
    su<NutritionWeightGoal.Row> getWeightGoal(long userId, long timestamp);
}
