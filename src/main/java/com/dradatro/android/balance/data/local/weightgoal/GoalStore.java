/*
 * Contract for looking up a user's weight goal at a given time as an observable stream.
 */
package com.dradatro.android.balance.data.local.weightgoal;

import com.dradatro.android.balance.data.local.weightgoal.tables.NutritionWeightGoal;

import rx.Observable;

public interface GoalStore {
    Observable<NutritionWeightGoal.Row> getWeightGoal(long userId, long timestamp);
}
