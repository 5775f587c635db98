/*
 * Shows the final tour page with the calorie budget that ResultGoalPresenter works out through a
 * ResultGoalCalculator reading the host's data provider. Every presenter entry point funnels into
 * attachPresenter, which stores the presenter through BaseTourFragment (loading its last state
 * once a goal type exists) and then attaches this view. The presenter reports its result back
 * through setMaxAllowedCalories.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.weightgoal.goaltour.resultgoal.ResultGoalContract;
import com.dradatro.android.balance.lite.R;

public class ResultGoalFragment extends BaseTourFragment implements ResultGoalContract.View {

    private WeightHeaderBindingBase binding;

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onPresenterReady(Object presenter) {
        attachPresenter((ResultGoalContract.Presenter) presenter);
    }

    @Override
    public void onPresenterAttached(BaseTourPresenter presenter) {
        attachPresenter((ResultGoalContract.Presenter) presenter);
    }

    @Override
    public void setPresenter(Presenter presenter) {
        attachPresenter((ResultGoalContract.Presenter) presenter);
    }

    public static ResultGoalFragment newInstance() {
        return new ResultGoalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_goal, container, false);
        // The value starts at 0 until the presenter sets the real one, and the bottom-line text
        // depends on whether the tour is a first start.
        binding.toolbar.setMaxAllowedCalories(0);
        if (isFirstStart()) {
            showFirstTimeBottomline();
        } else {
            showInAppBottomline();
        }
        return binding.getRoot();
    }

    @Override
    protected String getScreenName() {
        return "set_weightgoal_summary";
    }

    public ResultGoalContract.Presenter buildPresenter() {
        return new ResultGoalPresenter(new ResultGoalCalculator(getDataProvider()));
    }

    public void attachPresenter(ResultGoalContract.Presenter presenter) {
        // This calls the base version directly, because this class overrides onPresenterAttached
        // to come back here, and calling the override would loop back into this method.
        super.onPresenterAttached(presenter);
        presenter.onViewAttached(this);
    }

    @Override
    public void setMaxAllowedCalories(final double maxCalories) {
        binding.toolbar.setMaxAllowedCalories(maxCalories);
    }

    private void showFirstTimeBottomline() {
        binding.titleText.setText(R.string.goal_tour_goal_bottomline_first);
    }

    private void showInAppBottomline() {
        binding.titleText.setText(R.string.goal_tour_goal_bottomline_inapp);
    }
}
