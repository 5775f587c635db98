package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Consumptions of the diary and the meals, read from and written to the local sample store.
 */
public class NutritionRepository {

    private final ConsumptionContentProviderManager consumptionContentProviderManager;

    public NutritionRepository(ConsumptionContentProviderManager consumptionContentProviderManager) {
        this.consumptionContentProviderManager = consumptionContentProviderManager;
    }

    // food tracking (barcode lookups go to the nutrition backend)
    private RemoteStore remoteStore;

    public NutritionRepository(ConsumptionContentProviderManager consumptionContentProviderManager, RemoteStore remoteStore) {
        this(consumptionContentProviderManager);
        this.remoteStore = remoteStore;
    }

    /** Stores the rows (new or changed) in the local sample store. */
    public Completable save(final List<? extends ConsumptionSample.Row> consumptions) {
        return Completable.fromAction(() -> consumptionContentProviderManager.insertOrUpdateConsumptionSamples(consumptions));
    }

    /** The first meal of the day, in the day's order, that has no consumption yet; the last meal when all have. */
    public Single<MealType> getFirstMealTypeWithoutConsumptions(long userId, LocalDate day) {
        return getConsumptions(userId, day).firstOrError().map(consumptions -> {
            for (MealType mealType : MealType.values()) {
                boolean tracked = false;
                for (ConsumptionSample.Row consumption : consumptions) {
                    tracked |= mealType.getStringRepresentation().equals(consumption.mealType);
                }
                if (!tracked) {
                    return mealType;
                }
            }
            return MealType.values()[MealType.values().length - 1];
        });
    }

    /** The food with this GTIN-13 code; FoodNotFoundException when the backend knows none. */
    public Single<FoodDetail> getFoodByBarcode(String barcode) {
        return remoteStore.getFoodByBarcode(barcode);
    }

    /** The user's consumptions of one day, again after every change. */
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, LocalDate day) {
        return consumptionContentProviderManager.getConsumptions(userId, day);
    }

    /** The user's consumptions of one meal of one day. */
    public Observable<List<ConsumptionSample.Row>> getConsumptions(long userId, final MealType mealType, LocalDate day) {
        return getConsumptions(userId, day).map(new Function<List<ConsumptionSample.Row>, List<ConsumptionSample.Row>>() {
            @Override
            public List<ConsumptionSample.Row> apply(List<ConsumptionSample.Row> consumptions) {
                List<ConsumptionSample.Row> meal = new ArrayList<>();
                for (ConsumptionSample.Row consumption : consumptions) {
                    if (mealType.getStringRepresentation().equals(consumption.mealType)) {
                        meal.add(consumption);
                    }
                }
                return meal;
            }
        });
    }

    public void deleteConsumptions(List<? extends ConsumptionSample.Row> consumptions) {
        consumptionContentProviderManager.deleteConsumptionSamples(consumptions);
    }

    /** The tracked-at time of the user's oldest consumption, 0 when there is none. */
    public Observable<Long> getOldestConsumptionTrackedAtTime() {
        Object userId = UserPreferences.getInstance().userId.get();
        return consumptionContentProviderManager.getFirstConsumptionTrackedAtTime(((Number) userId).longValue());
    }

    /** The device's language or region changed: foods cached in the old language are dropped. */
    public void onLocaleChanged() {
        com.dradatro.android.balance.BalanceApplication.get(FoodLocalStore.class).clearFoodCache();
    }
}
