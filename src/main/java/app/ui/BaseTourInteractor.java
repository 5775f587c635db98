package app.ui;

/**
 * Base of the goal tour step interactors: each step reads and writes the tour's shared goal data
 * through the source the host activity provides.
 */
public abstract class BaseTourInteractor implements WeightGoalSource {
    private final WeightGoalSource weightGoalSource;

    public BaseTourInteractor(WeightGoalSource weightGoalSource) {
        this.weightGoalSource = weightGoalSource;
    }

    @Override
    public UserGoalData getDataSource() {
        return weightGoalSource.getDataSource();
    }
}
