/*
 * Forwards clicks on the tour's call-to-action button to GoalTourActivity.onCtaClicked, along with
 * the presenter captured at construction, which the activity then notifies.
 */
package app.ui;

import android.view.View;

import com.dradatro.android.balance.features.weightgoal.goaltour.GoalTourContract;

class CtaClickListener implements View.OnClickListener {
    private final GoalTourActivity activity;
    private final GoalTourContract.Presenter presenter;

    public CtaClickListener(GoalTourActivity activity, GoalTourContract.Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        activity.onCtaClicked(presenter, view);
    }
}
