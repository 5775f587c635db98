/*
 * Data source behind the dashboard presenter: it wraps the nutrition, suggestions and user
 * repositories and the remote store, reading the user id from UserPreferences at each call that
 * needs one. Food search keeps one piece of state, the next-page link. searchFood resets and
 * stores it, and getMoreFoodItems reads and advances it, so paging follows the latest search.
 * Tracking calls forward events and search availability metrics.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.dashboard.DashboardContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The dashboard's data: the day's meals, the copied meal, search with its next-page link,
 * suggestions, the day's allowance, and its tracking.
 */
public final class DashboardInteractor implements DashboardContract.Interactor {
    private final Context context;
    private final NutritionRepository nutritionRepository;
    private final FoodSuggestionsRepository foodSuggestionsRepository;
    private final UserRepository userRepository;
    private final RemoteStore remoteStore;
    /** links.next of the last search page; null when there is no further page. */
    private volatile String nextPageUrl;

    public DashboardInteractor(Context context, NutritionRepository nutritionRepository, FoodSuggestionsRepository foodSuggestionsRepository,
                               UserRepository userRepository, RemoteStore remoteStore) {
        // Only the application context is kept, so a passed Activity is not held on to.
        this.context = context.getApplicationContext();
        this.nutritionRepository = nutritionRepository;
        this.foodSuggestionsRepository = foodSuggestionsRepository;
        this.userRepository = userRepository;
        this.remoteStore = remoteStore;
    }

    private long userId() {
        return UserPreferences.getInstance().userId.get();
    }

    @Override
    public Single<MealType> getFirstMealTypeWithoutConsumptions(LocalDate date) {
        return nutritionRepository.getFirstMealTypeWithoutConsumptions(userId(), date);
    }

    @Override
    public Single<List<ConsumptionSample.Row>> getCopiedMeal(MealType mealType, LocalDate date) {
        // Only the first emission of the meal's consumption stream is taken; an empty meal gives
        // an empty list, and a stream that ends without emitting makes the Single fail.
        return nutritionRepository.getConsumptions(userId(), mealType, date).firstOrError().map(meal -> {
            List<ConsumptionSample.Row> copies = new ArrayList<>();
            for (ConsumptionSample.Row row : meal) {
                copies.add(copyOf(row));
            }
            return copies;
        });
    }

    /** A new row (own sample id, tracked now) with the food, amount and nutrients of the given one. */
    private static ConsumptionSample.Row copyOf(ConsumptionSample.Row row) {
        ConsumptionSample.Row copy = new ConsumptionSample.Row();
        // A fresh sample id and the current time and time zone offset set the copy apart from the
        // original; every other field listed is taken over.
        copy.sampleId = SampleUtils.generateUuid();
        copy.userId = row.userId;
        copy.foodName = row.foodName;
        copy.brand = row.brand;
        copy.language = row.language;
        copy.mealType = row.mealType;
        copy.unitAmount = row.unitAmount;
        copy.unit = row.unit;
        copy.nutrients = row.nutrients;
        copy.setServingId(row.getServingId());
        copy.trackedAt = SampleUtils.nowMillis();
        copy.trackedAtTimezoneOffset = SampleUtils.getTimezoneOffset();
        return copy;
    }

    @Override
    public Single<String> addConsumption(ConsumptionSample.Row consumption) {
        // Resolves the serving on the remote store and yields the food's id.
        return remoteStore.getFood(consumption.getServingId(), consumption.language, consumption.language).map(FoodDetail::getId);
    }

    @Override
    public Observable<Long> getOldestTrackedTimeStamp() {
        return nutritionRepository.getOldestConsumptionTrackedAtTime();
    }

    @Override
    public Single<Float> getWeightGoal(LocalDate date) {
        // Takes the first value of the user repository's allowance stream for the date; the Single
        // fails if that stream ends empty.
        return UserRepository.getRda$default(userRepository, date, false, null, null, 12, null).firstOrError();
    }

    @Override
    public Single<FoodSearchResponse> searchFood(String query) {
        // Cleared when the search is built, not when it is subscribed, so a failed or pending new
        // search leaves no link from the previous one.
        nextPageUrl = null;
        return remoteStore.searchFood(query).doOnSuccess(response -> nextPageUrl = response.getNextUrl());
    }

    @Override
    public Maybe<FoodSearchResponse> getMoreFoodItems() {
        // Read once into a local so the check and the request use the same link.
        String url = nextPageUrl;
        if (url == null || url.isEmpty()) {
            // No link, or an empty one, means no further page: the Maybe completes without a
            // value.
            return Maybe.empty();
        }
        // Each successful page replaces the link with its own next link, so repeated calls walk
        // the pages in order.
        return remoteStore.searchFoodByUrl(url)
            .doOnSuccess(response -> nextPageUrl = response.getNextUrl())
            .toMaybe()
            .subscribeOn(Schedulers.io());
    }

    @Override
    public Maybe<FoodSuggestionsResponse> getFoodSuggestions(MealType mealType) {
        return FoodSuggestionsRepository.getFoodSuggestions$default(foodSuggestionsRepository, mealType, 0L, 2, null)
            .subscribeOn(Schedulers.io());
    }

    @Override
    public String getLanguage() {
        // The first of the remote store's languages.
        return remoteStore.getLanguages().getFirst();
    }

    @Override
    public String getSearchTrackingInfo() {
        return remoteStore.getRegions().toFilteredCommaString();
    }

    @Override
    public String getSearchTrackingDetail() {
        return remoteStore.getLanguages().toFilteredCommaString();
    }

    @Override
    public void track(Object eventData) {
        // Objects of neither event type are ignored.
        if (eventData instanceof PerformanceEvent) {
            BalanceTracker.trackPerformanceEvent((PerformanceEvent) eventData);
        } else if (eventData instanceof UsageEvent) {
            BalanceTracker.trackUsageEvent((UsageEvent) eventData);
        }
    }

    @Override
    public void trackSearchResultsShown() {
        // Reports search as available; trackSearchError reports it as unavailable and adds an
        // event with the error.
        new ApmSearchUnavailabilityMetric(true).reportNow();
    }

    @Override
    public void trackSearchError(Throwable error) {
        new ApmSearchUnavailabilityMetric(false).reportNow();
        new ApmSearchUnavailabilityEvent(error).reportNow();
    }

    @Override
    public void trackSave() {
        BalanceTracker.trackUsageEvent(new UsageEvent("food_trackings", "save_meal", "dashboard", null));
    }
}
