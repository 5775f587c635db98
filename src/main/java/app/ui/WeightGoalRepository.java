package app.ui;

import com.gojuno.koptional.Optional;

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
     * The goal in force on the given day, again on every change; nothing while the user has none.
     */
    public Observable<NutritionWeightGoalContract.Row> getWeightGoal(LocalDate date) {
        return goalStore.getActiveWeightGoal(currentUserId(), date)
                .filter(goal -> goal.toNullable() != null)
                .map(Optional::toNullable);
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
