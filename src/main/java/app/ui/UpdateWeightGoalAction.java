package app.ui;

/**
 * A startup step that hands a weight goal not yet tied to a user over to the logged-in user.
 */
public final class UpdateWeightGoalAction implements AppStartAction {
    private final WeightGoalRepository weightGoalRepository;

    public UpdateWeightGoalAction(WeightGoalRepository weightGoalRepository) {
        this.weightGoalRepository = weightGoalRepository;
    }

    @Override
    public void run(AppStartActionCallback callback) {
        // Without a logged-in user, nothing is deleted. The callback is optional.
        if (!UserPreferences.getInstance().isLoggedInUser()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        weightGoalRepository.setUnassignedWeightGoalToUser();

        if (callback != null) {
            callback.onSuccess();
        }
    }
}
