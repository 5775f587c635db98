/*
 * Base class for the tour step fragments. Every presenter hand-off goes through
 * onPresenterAttached, which stores the presenter and, once a goal type exists, restores the
 * step's saved state. Shared tour data is reached through the hosting GoalTourActivity.
 */
package app.ui;

public abstract class BaseTourFragment<T extends BaseTourPresenter> extends MvpBaseFragment {

    @Override
    public void onPresenterReady(Object presenter) {
        onPresenterAttached((T) presenter);
    }

    @Override
    public void setPresenter(Presenter presenter) {
        onPresenterAttached((T) presenter);
    }

    public void onPresenterAttached(T presenter) {
        super.setPresenter(presenter);
        // Nothing is loaded until a goal type has been chosen.
        if(getDataProvider().getDataSource().getGoalType() != null) {
            ((BaseTourPresenter) this.presenter).loadLastState();
        }
    }

    public T getPresenter() {
        return (T) presenter;
    }

    protected boolean isFirstStart() {
        return getDataProvider().getDataSource().isFirstStart();
    }

    protected WeightGoalSource getDataProvider() {
        // This casts the host, so the fragment must be attached to a GoalTourActivity.
        return ((GoalTourActivity) getActivity()).getDataProvider();
    }

    protected GoalTourActivity getHostActivity() {
        return (GoalTourActivity) getActivity();
    }
}
