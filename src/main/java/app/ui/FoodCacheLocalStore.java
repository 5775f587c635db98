/*
 * Backs the food feature's local data with two content-provider managers: consumption rows go to
 * the sample store, and food details and meal suggestions go to the food cache. Consumption writes
 * return Completables that run on the io scheduler once subscribed, while clearing the cache
 * starts at once. Reads mostly pass the managers' streams through; per-meal consumptions are
 * filtered out of the day's list.
 */
package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The food part's local store: consumptions in the sample store, foods and suggestions in the food cache.
 */
public final class FoodCacheLocalStore implements FoodLocalStore {
    private final ConsumptionContentProviderManager consumptions;
    private final FoodContentProviderManager foods;

    public FoodCacheLocalStore(ConsumptionContentProviderManager consumptions, FoodContentProviderManager foods) {
        this.consumptions = consumptions;
        this.foods = foods;
    }

    @Override
    public void clearFoodCache() {
        // Fire and forget on the io scheduler; the result is dropped and errors are only logged.
        foods.clearFoodCache().subscribeOn(Schedulers.io()).subscribe(deleted -> { }, ErrorLogger.INSTANCE::invoke);
    }

    @Override
    public Completable saveConsumptionsAsync(long userId, List<? extends ConsumptionSample.Row> rows) {
        // Nothing is written until the caller subscribes.
        return Completable.fromAction(() -> consumptions.insertOrUpdateConsumptionSamples(rows)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteConsumptionsAsync(List<? extends ConsumptionSample.Row> deletedConsumptions) {
        return Completable.fromAction(() -> consumptions.deleteConsumptionSamples(deletedConsumptions)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate date) {
        return consumptions.getConsumptions(userId, date);
    }

    @Override
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate date, MealType mealType) {
        // Recomputed on each emission of the day's list, so the meal's view follows changes to
        // that day.
        return getConsumptions(userId, date).map(rows -> {
            List<ConsumptionSample.Row> meal = new ArrayList<>();
            for (ConsumptionSample.Row row : rows) {
                // Rows match by the meal type's string form; rows with another meal type or none
                // are dropped, and an empty list is emitted when nothing matches.
                if (mealType.getStringRepresentation().equals(row.mealType)) {
                    meal.add(row);
                }
            }
            return meal;
        });
    }

    @Override
    public Single<List<FoodSuggestionContract.Row>> getFoodSuggestions(long userId, MealType mealType) {
        return foods.getFoodSuggestions(userId, mealType);
    }

    @Override
    public void saveFoodSuggestions(long userId, List<FoodSuggestion> foodSuggestions, MealType mealType, String suggestionAlgorithmVersion) {
        // Stored with the current time in milliseconds and the version of the algorithm that
        // produced the suggestions.
        foods.insertFoodSuggestions(userId, foodSuggestions, mealType, System.currentTimeMillis(), suggestionAlgorithmVersion);
    }

    @Override
    public void saveFoodDetail(FoodDetail foodDetail) {
        foods.insertFoodDetail(foodDetail);
    }

    @Override
    public Maybe<FoodDetail> getFood(String servingId) {
        return foods.getFoodByServingId(servingId);
    }

    @Override
    public Maybe<FoodDetail> getFoodByBarcode(String barcode) {
        return foods.getFoodByBarcode(barcode);
    }

    @Override
    public Observable<Long> getOldestConsumptionTrackedAtTime(long userId) {
        return consumptions.getFirstConsumptionTrackedAtTime(userId);
    }
}
