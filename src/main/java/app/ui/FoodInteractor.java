/*
 * Adapts the food-detail contract onto three collaborators. The remote store supplies food details
 * and the language list, the user repository reports premium state, and the nutrition repository
 * writes or removes one consumption row. The read methods return Rx streams for the caller to
 * subscribe to. The two database methods subscribe on the io scheduler themselves and only log the
 * outcome, so callers get no completion or error signal from them.
 */
package app.ui;

import com.dradatro.android.balance.features.food.FoodContract;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodDetail;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Food detail's data: the food of a serving from the backend, the user's premium state, and
 * writing or deleting a stored row.
 */
public final class FoodInteractor implements FoodContract.Interactor {
    private static final String TAG = "FoodInteractor";

    private final RemoteStore remoteStore;
    private final NutritionRepository nutritionRepository;
    private final UserRepository userRepository;

    public FoodInteractor(RemoteStore remoteStore, NutritionRepository nutritionRepository, UserRepository userRepository) {
        this.remoteStore = remoteStore;
        this.nutritionRepository = nutritionRepository;
        this.userRepository = userRepository;
    }

    @Override
    public Single<FoodDetail> getFood(String servingId, String language, String servingLanguage) {
        // subscribeOn makes the remote call run on the io scheduler once the caller subscribes;
        // nothing is fetched before subscription.
        return remoteStore.getFood(servingId, language, servingLanguage).subscribeOn(Schedulers.io());
    }

    @Override
    public String getServingLanguage() {
        // The first language the remote store reports is used as the serving language.
        return remoteStore.getLanguages().getFirst();
    }

    @Override
    public Observable<Boolean> isUserPremium() {
        return userRepository.isUserPremium();
    }

    @Override
    public void updateInDatabase(ConsumptionSample.Row consumption) {
        // The row is wrapped in a one-element list because the repository saves a list. The
        // returned disposable is not kept, so the save keeps running after the caller has moved
        // on.
        nutritionRepository.save(Collections.singletonList(consumption))
            .subscribeOn(Schedulers.io())
            .subscribe(() -> LogFacade.debug(TAG, "updated " + consumption.sampleId),
                error -> LogFacade.e(TAG, "update failed", error));
    }

    @Override
    public void deleteFromDatabase(ConsumptionSample.Row consumption) {
        // fromAction defers the delete until subscription, so it runs on the io thread instead of
        // the caller's. A thrown exception reaches the error callback and is only logged.
        Completable.fromAction(() -> nutritionRepository.deleteConsumptions(Collections.singletonList(consumption)))
            .subscribeOn(Schedulers.io())
            .subscribe(() -> LogFacade.debug(TAG, "deleted " + consumption.sampleId),
                error -> LogFacade.e(TAG, "delete failed", error));
    }

    @Override
    public void tagAndProcess(FoodAction action) {
        // The category is food_detail, the label is the action kind's enum name in lower case, and
        // the serving id is passed along. A kind named DELETE, for example, is sent as "delete".
        BalanceTracker.trackUsageEvent(new UsageEvent("food_detail", action.getKind().name().toLowerCase(), action.getServingId(), null));
    }
}
