/*
 * Declares the local storage contract for a user's consumptions, daily sessions and cached food
 * details. Reads return RxJava Observables, and the asynchronous writes return Completables.
 * Consumptions are looked up by user and day, and can be narrowed to one meal type.
 */
package com.dradatro.android.balance.data.local;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;

import java.util.List;

import rx.Completable;
import app.ui.DailySessions;
import org.threeten.bp.LocalDate;
import app.ui.MealType;
import rx.Observable;

public interface LocalStore {

    Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate day);
    Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate day, MealType mealType);
    Observable<DailySessions.Session> getDailySession(long userId, LocalDate atDay);
    void saveDailySession(DailySessions.Session session);
    /**
     * Saving and deleting consumptions each come in two forms: the Completable lets the caller
     * observe completion, while the void form returns nothing.
     */
    Completable saveConsumptionsAsync(long userId, List<ConsumptionSample.Row> consumptions);
    void saveConsumptions(long userId, List<ConsumptionSample.Row> consumptions);
    Completable deleteConsumptionsAsync(List<ConsumptionSample.Row> consumptions);
    void deleteConsumptions(List<ConsumptionSample.Row> consumptions);
    void saveFoodDetail(FoodDetail foodDetail);
    Observable<FoodDetail> getFood(String servingId, String source, String locale);
    /**
     * Emits, for one user, the tracked-at time of the oldest stored consumption as a Long.
     */
    Observable<Long> getOldestConsumptionTrackedAtTime(long userId);
    void clearFoodCache();
}
