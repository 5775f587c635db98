/*
 * Serves the diary screen's data by forwarding calls to four repositories, the user preferences
 * singleton and the tracker. Most methods only check their argument for null and then delegate.
 * The user id, weight and unit come from preferences rather than from a repository.
 * updateUserWeight is the only method that changes user data: it stores the weight locally, then
 * starts an upload whose errors are only logged.
 */
package app.ui;

import com.dradatro.android.balance.features.diary.diaryview.DiaryContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.user.UserHelper;

import org.threeten.bp.LocalDate;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryInteractor implements DiaryContract.DiaryInteractor {
    public static final Companion Companion = new Companion(null);
    private final NutritionRepository nutritionRepository;
    private final PlansRepository plansRepository;
    private final UserRepository userRepository;
    private final WeightGoalRepository weightGoalRepository;

    public DiaryInteractor(NutritionRepository nutritionRepository, UserRepository userRepository, WeightGoalRepository weightGoalRepository, PlansRepository plansRepository) {
        // Any null dependency throws at once, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(nutritionRepository, "nutritionRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(weightGoalRepository, "weightGoalRepository");
        Intrinsics.checkParameterIsNotNull(plansRepository, "plansRepository");
        this.nutritionRepository = nutritionRepository;
        this.userRepository = userRepository;
        this.weightGoalRepository = weightGoalRepository;
        this.plansRepository = plansRepository;
    }

    @Override
    public Observable<Long> getOldestConsumptionTrackedAtTime() {
        return this.nutritionRepository.getOldestConsumptionTrackedAtTime();
    }

    @Override
    public boolean getUserWeightUnitIsKg() {
        UserPreferences user = UserPreferences.getInstance();
        // Throws if the preferences singleton is null; the message names the expression that was
        // checked.
        Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
        return user.isWeightUnitKilograms();
    }

    @Override
    public float getUserWeightInKg() {
        Object obj = UserPreferences.getInstance().weight.get();
        Intrinsics.checkExpressionValueIsNotNull(obj, "User.get().weight.get()");
        // The stored weight is read as any Number and narrowed to float.
        return ((Number) obj).floatValue();
    }

    @Override
    public Observable<Boolean> isUserPremium() {
        return this.userRepository.isUserPremium();
    }

    @Override
    public Observable<NutritionWeightGoalContract.Row> getWeightGoal(LocalDate date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return this.weightGoalRepository.getWeightGoal(date);
    }

    @Override
    public Observable<List<ConsumptionSample.Row>> getConsumptions(LocalDate day) {
        Intrinsics.checkParameterIsNotNull(day, "day");
        NutritionRepository nutritionRepository = this.nutritionRepository;
        Object obj = UserPreferences.getInstance().userId.get();
        Intrinsics.checkExpressionValueIsNotNull(obj, "User.get().id.get()");
        // Consumptions are fetched only for the current user, whose id is read from preferences on
        // every call.
        return nutritionRepository.getConsumptions(((Number) obj).longValue(), day);
    }

    @Override
    public Observable<NutritionPlan.Row> getPlan(LocalDate date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return this.plansRepository.getPlan(date);
    }

    @Override
    public Observable<Float> getRda(LocalDate date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        // Goes through the generated defaults helper, so only the date and false are passed and
        // the remaining parameters take their declared defaults.
        return UserRepository.getRda$default(this.userRepository, date, false, null, null, 12, null);
    }

    @Override
    public void trackDashboardOpened(DashboardOpenEventData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The cast requires the event data to be a PerformanceEvent; otherwise a
        // ClassCastException is thrown.
        BalanceTracker.trackPerformanceEvent((PerformanceEvent) data);
    }

    @Override
    public void updateUserWeight(float weight) {
        // Preferences are updated synchronously before the upload starts, so getUserWeightInKg
        // returns the new weight at once.
        UserPreferences.getInstance().weight.set(weight);
        // This Observable is subscribed to straight away below and the subscription is discarded,
        // so the method returns without waiting for the upload and cannot cancel it.
        Observable<Integer> uploadUserData = UserHelper.uploadUserData();
        Intrinsics.checkExpressionValueIsNotNull(uploadUserData, "UserHelper.uploadUserData()");
        // Only the error handler does something. Failures
        // are logged, not retried, and the local weight is not rolled back.
        SubscribersKt.subscribeBy(uploadUserData, error -> { LogFacade.e("DiaryInteractor", "updateUserWeight", error); return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE, status -> kotlin.Unit.INSTANCE);
    }

    /**
     * Holds no state or methods; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
