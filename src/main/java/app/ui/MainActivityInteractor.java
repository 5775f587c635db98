/*
 * Serves the main screen's contract by delegating: meal lookups go to the nutrition repository,
 * premium status and the profile stream to the user repository, sync state to the balance sync,
 * events to the tracker, and dialog bookkeeping to persisted nutrition settings. It keeps no state
 * of its own beyond the three collaborators given to its constructor, and the user id is read from
 * the UserPreferences singleton on each call.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.balance.features.main.MainActivityContract;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.threeten.bp.LocalDate;

public final class MainActivityInteractor implements MainActivityContract.Interactor {
    private final BalanceSync balanceSync;
    private final NutritionRepository nutritionRepository;
    private final UserRepository userRepository;

    public MainActivityInteractor(NutritionRepository nutritionRepository, UserRepository userRepository, BalanceSync balanceSync) {
        this.nutritionRepository = nutritionRepository;
        this.userRepository = userRepository;
        this.balanceSync = balanceSync;
    }

    @Override
    public void trackDashboardOpened(DashboardOpenEventData data) {
        // The event data is cast to PerformanceEvent, so an instance of another type throws
        // ClassCastException.
        BalanceTracker.trackPerformanceEvent((PerformanceEvent) data);
    }

    @Override
    public Single<MealType> getFirstMealTypeWithoutConsumptions(LocalDate date) {
        NutritionRepository nutritionRepository = this.nutritionRepository;
        // Unboxing the stored id throws NullPointerException if get returns null.
        Long l = UserPreferences.getInstance().userId.get();
        return nutritionRepository.getFirstMealTypeWithoutConsumptions(l.longValue(), date);
    }

    @Override
    public long getLastTimePleaseUpdateYourAppDialogWasShown() {
        Long l = NutritionSettingsHolder.getNutritionSettings().pleaseUpdateDialogLastShownTime.get();
        return l.longValue();
    }

    @Override
    public void setLastTimePleaseUpdateYourAppDialogWasShown(long timeInMillis) {
        NutritionSettingsHolder.getNutritionSettings().pleaseUpdateDialogLastShownTime.set(Long.valueOf(timeInMillis));
    }

    @Override
    public boolean shouldShowPremiumWelcomeDialog() {
        Boolean shouldShowGoldDialog = NutritionSettingsHolder.getNutritionSettings().shouldShowGoldDialog.get();
        boolean isPremium = this.userRepository.isPremium();
        // Both conditions must hold: a premium user whose flag was already cleared by
        // setPremiumDialogShown gets false.
        if (!isPremium || !shouldShowGoldDialog) {
            return false;
        }
        return true;
    }

    @Override
    public void setPremiumDialogShown() {
        NutritionSettingsHolder.getNutritionSettings().shouldShowGoldDialog.set(false);
    }

    @Override
    public Observable<MeResponse> getUsersMeObservable() {
        return this.userRepository.observeMeResponse();
    }

    @Override
    public Observable<BalanceSync.SyncState> getSyncStateObservable() {
        return this.balanceSync.getSyncStateObservable();
    }
}
