package com.dradatro.android.balance.features.plan.plandetail;

import com.dradatro.android.balance.features.plan.PlanContract;

import io.reactivex.Observable;

/**
 * Detail of the active plan: the plan screen's data plus the user's daily calorie allowance.
 */
public interface PlanDetailContract {

    interface Interactor extends PlanContract.Interactor {
        Observable<Float> getRda();
    }
}
