/*
 * On loading state, asks the interactor to compute the maximum calories from its own data source
 * and shows that number on the view; destroy and persistCurrentState do nothing.
 */
package app.ui;

import com.dradatro.android.balance.features.weightgoal.goaltour.resultgoal.ResultGoalContract;

public class ResultGoalPresenter extends ResultGoalContract.Presenter {
    private ResultGoalContract.MaxCaloriesInteractor resultInteractor;

    @Override
    public void destroy() {

    }

    @Override
    public void persistCurrentState() {

    }

    @Override
    public void loadLastState() {
        // Recomputed on every loadLastState call from the data source as it stands at that moment.
        view.setMaxAllowedCalories(resultInteractor.calculateMaxCalories(resultInteractor.getDataSource()));
    }
    public ResultGoalPresenter(ResultGoalContract.MaxCaloriesInteractor resultInteractor) {
        this.resultInteractor = resultInteractor;
    }
}
