package app.ui;

/**
 * A startup step that drops any weight goal not yet tied to a user.
 */
public final class UpdateWeightGoalAction implements AppStartAction {
    private final WeightGoalRepository weightGoalRepository;

    public UpdateWeightGoalAction(WeightGoalRepository weightGoalRepository) {
        this.weightGoalRepository = weightGoalRepository;
    }

    @Override
    public void run(AppStartActionCallback callback) {
        // Without a logged-in user, nothing is deleted. The callback is optional.
        if (!User.get().isLoggedInUser()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        weightGoalRepository.deleteUnassignedWeightGoal();

        if (callback != null) {
            callback.onSuccess();
        }
    }
}
