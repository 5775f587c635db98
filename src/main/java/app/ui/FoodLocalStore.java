/*
 * Declares the local storage contract for food data. It covers consumption samples per user and
 * date, optionally filtered by meal type, cached suggestions, and food details looked up by
 * serving id or barcode.
 */
package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import org.threeten.bp.LocalDate;

import java.util.List;

public interface FoodLocalStore {

	void clearFoodCache();

	/**
	 * Async writes return a Completable, so callers learn of completion or failure through RxJava.
	 */
	Completable saveConsumptionsAsync(long userId, List<? extends ConsumptionSample.Row> consumptions);

	Completable deleteConsumptionsAsync(List<? extends ConsumptionSample.Row> deletedConsumptions);

	io.reactivex.Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate date);

	io.reactivex.Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate date, MealType mealType);

	io.reactivex.Single<List<FoodSuggestionContract.Row>> getFoodSuggestions(long userId, MealType mealType);

	/**
	 * Suggestions are stored with the version of the algorithm that produced them.
	 */
	void saveFoodSuggestions(long userId, List<FoodSuggestion> foodSuggestions, MealType mealType, String suggestionAlgorithmVersion);

	void saveFoodDetail(FoodDetail foodDetail);

	/**
	 * Maybe lets a lookup complete empty when nothing is stored for that key.
	 */
	Maybe<FoodDetail> getFood(String servingId);

	Maybe<FoodDetail> getFoodByBarcode(String barcode);

	io.reactivex.Observable<Long> getOldestConsumptionTrackedAtTime(long userId);
}
