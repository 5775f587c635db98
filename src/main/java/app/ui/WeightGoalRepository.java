package app.ui;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.threeten.bp.LocalDate;

/**
 * The current user's weight goals, stored through NutritionWeightGoalContentProviderManager.
 */
public class WeightGoalRepository {
    private final NutritionWeightGoalContentProviderManager goalStore;

    public WeightGoalRepository(NutritionWeightGoalContentProviderManager goalStore) {
        this.goalStore = goalStore;
    }

    private static long currentUserId() {
        return UserPreferences.getInstance().userId.get();
    }

    /**
     * The goal in force on the given day, again on every change; while the user has none, the empty
     * goal: no id and no key (eat healthy), no offset and no custom allowance.
     */
    public Observable<NutritionWeightGoalContract.Row> getWeightGoal(LocalDate date) {
        final long userId = currentUserId();
        return goalStore.getActiveWeightGoal(userId, date)
                .map(goal -> goal.toNullable() != null ? goal.toNullable()
                        : new NutritionWeightGoalContract.Row(null, null, userId, 0L, 0, 0f, 0f, 0, null));
    }

    public Single<Boolean> isWeightGoalAssigned() {
        return Single.fromCallable(() -> goalStore.hasUserWeightGoalAssigned(currentUserId()));
    }

    public void save(NutritionWeightGoalContract.Row goal) {
        goalStore.insertOrUpdateWeightGoal(goal);
    }

    /**
     * Hands a goal saved before login (user id -1) over to the logged-in user.
     */
    public void setUnassignedWeightGoalToUser() {
        goalStore.setUnassignedWeightGoalToUser(currentUserId());
    }
}
