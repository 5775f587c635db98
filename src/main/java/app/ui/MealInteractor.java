/*
 * Serves the meal screen by passing calls through to the nutrition and user repositories and to
 * the tracker. Consumption queries use the user id from the user preferences singleton, and the
 * recommended daily allowance is read for the meal date.
 */
package app.ui;

import com.dradatro.android.balance.features.meal.MealContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;

import io.reactivex.Observable;

import java.util.List;

public final class MealInteractor implements MealContract.Interactor {
    private final NutritionRepository nutritionRepository;
    private final UserRepository userRepository;

    public MealInteractor(NutritionRepository nutritionRepository, UserRepository userRepository) {
        this.nutritionRepository = nutritionRepository;
        this.userRepository = userRepository;
    }

    @Override
    public Observable<List<ConsumptionSample.Row>> getMealConsumptions(MealType mealType, LocalDate mealDate) {
        NutritionRepository nutritionRepository = this.nutritionRepository;
        // The id is read on each call and must be numeric, so a changed user takes effect on the
        // next query.
        Object userId = UserPreferences.getInstance().userId.get();
        return nutritionRepository.getConsumptions(((Number) userId).longValue(), mealType, mealDate);
    }

    @Override
    public Observable<Float> getRda(LocalDate mealDate) {
        // Passes the date and true explicitly; the remaining arguments come from the repository's
        // defaults.
        return UserRepository.getRda$default(this.userRepository, mealDate, true, null, null, 12, null);
    }

    @Override
    public void deleteConsumptions(List<? extends ConsumptionSample.Row> consumptions) {
        this.nutritionRepository.deleteConsumptions(consumptions);
    }

    @Override
    public void trackPerformanceEvent(PerformanceEvent data) {
        BalanceTracker.trackPerformanceEvent(data);
    }

    @Override
    public void trackCopyMealFromEvent(MealType mealType, long offset) {
        // The meal type and day offset are sent together as one usage event.
        BalanceTracker.trackUsageEvent((UsageEvent) new CopyMealFromEvent(mealType, offset));
    }
}
