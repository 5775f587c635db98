/*
 * Serves the calorie allowance screen with a recommended allowance, a stored allowance, premium
 * status and the calculation mode, most of them derived from one shared stream of today's weight
 * goal. Saving takes the first allowance from the user repository and the first active goal, zips
 * the two, builds a new goal row with a fresh id, timestamp and custom calorie value, and writes
 * it to the weight goal repository. Edits are reported separately through
 * trackCalorieAllowanceChanged.
 */
package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.UUID;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDate;

public final class CalorieAllowanceInteractor implements CalorieAllowanceContract.Interactor {
    /**
     * Today's weight goal, shared through replay(1).refCount(): the upstream query runs once while
     * anyone is subscribed, and a later subscriber at once gets the last emitted goal. The date is
     * fixed at construction, so a long-lived instance keeps reading the goal for the day it was
     * created.
     */
    private final Observable<NutritionWeightGoalContract.Row> currentGoalObservable;
    private final UserRepository userRepository;
    private final WeightGoalRepository weightGoalRepository;

    public CalorieAllowanceInteractor(@NotNull WeightGoalRepository weightGoalRepository, @NotNull UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(weightGoalRepository, "weightGoalRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.weightGoalRepository = weightGoalRepository;
        this.userRepository = userRepository;
        LocalDate today = LocalDate.now();
        Intrinsics.checkExpressionValueIsNotNull(today, "LocalDate.now()");
        Observable goalObservable = this.weightGoalRepository.getWeightGoal(today).replay(1).refCount();
        Intrinsics.checkExpressionValueIsNotNull(goalObservable, "weightGoalRepository.get…)\n            .refCount()");
        this.currentGoalObservable = goalObservable;
    }

    @NotNull
    public Observable getAutomaticCalorieAllowance() {
        // The bit mask 11 (binary 1011) tells getRda$default to use defaults for the first, second
        // and fourth arguments, so from this call only the goal stream in third position is taken.
        return UserRepository.getRda$default(this.userRepository, null, false, this.currentGoalObservable, null, 11, null);
    }

    @NotNull
    public Observable getCalorieAllowance() {
        // Reads the user repository's getAutomaticCalorieAllowance against the same shared goal
        // stream that saveCustomCalorieAllowance uses.
        return this.userRepository.getAutomaticCalorieAllowance(this.currentGoalObservable);
    }

    @NotNull
    public Observable isPremiumUser() {
        return this.userRepository.isUserPremium();
    }

    @NotNull
    public Observable getCalculationMode() {
        // Each goal emission maps to MANUAL when the row has custom calories and to AUTOMATIC
        // otherwise, so the mode updates whenever the goal stream emits.
        Observable modes = this.currentGoalObservable.map((Function)CalorieModeMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(modes, "currentGoalObservable.ma…C\n            }\n        }");
        return modes;
    }

    /**
     * Returns at once; the save runs asynchronously, and an error from either source ends in an
     * error consumer with an empty body, so the caller gets no result.
     */
    public void saveCustomCalorieAllowance(int allowance, @NotNull CalorieAllowanceCalculationMode calculationMode) {
        Intrinsics.checkParameterIsNotNull(calculationMode, "calculationMode");
        io.reactivex.rxkotlin.Singles zipper = io.reactivex.rxkotlin.Singles.INSTANCE;
        // firstOrError turns each stream into a Single of its first item; if a stream completes
        // empty, the zip fails with NoSuchElementException and nothing is saved.
        SingleSource source = this.userRepository.getAutomaticCalorieAllowance(this.currentGoalObservable).firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(source, "userRepository.getAutoma…bservable).firstOrError()");
        SingleSource allowanceSource = (SingleSource)source;
        source = (SingleSource)this.currentGoalObservable.firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(source, "currentGoalObservable.firstOrError()");
        // The zip waits for both values and pairs them as (allowance, active goal); the map then
        // turns that pair into the row to save.
        zipper.zip(allowanceSource, source).subscribeOn(Schedulers.io()).map((Function)(new Function() {
            public Object apply(Object value) {
                return this.combine((Pair)value);
            }

            @NotNull
            public final NutritionWeightGoalContract.Row combine(@NotNull Pair pair) {
                Intrinsics.checkParameterIsNotNull(pair, "<name for destructuring parameter 0>");
                // component1 is a Number and may be fractional; for example 1999.6 becomes 2000
                // after the rounding below.
                Number recommendedAllowance = (Number)pair.component1();
                NutritionWeightGoalContract.Row activeGoal = (NutritionWeightGoalContract.Row)pair.component2();
                CalorieAllowanceInteractor interactor = CalorieAllowanceInteractor.this;
                Intrinsics.checkExpressionValueIsNotNull(activeGoal, "activeGoal");
                CalorieAllowanceCalculationMode mode = calculationMode;
                Intrinsics.checkExpressionValueIsNotNull(recommendedAllowance, "recommendedAllowance");
                // The recommendation goes through MathKt.roundToInt so buildWeightGoal can
                // compare it with the whole-number allowance.
                return interactor.buildWeightGoal(activeGoal, mode, kotlin.math.MathKt.roundToInt(recommendedAllowance.floatValue()), allowance);
            }
        })).subscribe((Consumer)(new Consumer() {
                    public void accept(Object value) {
                        this.saveGoal((NutritionWeightGoalContract.Row)value);
                    }

                    // Each zip result is one freshly built row, so every call of
                    // saveCustomCalorieAllowance stores one new goal under a new id.
                    public final void saveGoal(final NutritionWeightGoalContract.Row newGoal) {
                        WeightGoalRepository repository = CalorieAllowanceInteractor.this.weightGoalRepository;
                        Intrinsics.checkExpressionValueIsNotNull(newGoal, "newGoal");
                        repository.save(newGoal);
                    }
                }), (Consumer)(new Consumer() {
                    public void accept(Object error) {
                    }
                }));
    }

    public void trackCalorieAllowanceChanged(@NotNull CustomCalorieEditEventData event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The event is passed to the tracker as its PerformanceEvent superclass.
        BalanceTracker.trackPerformanceEvent((PerformanceEvent)event);
    }

    /**
     * Copies the active goal with a new random id, the current time and timezone offset, and a
     * customCalories value chosen by mode. The copy mask 230 (binary 11100110) keeps the second,
     * third, sixth, seventh and eighth fields from activeGoal, so the placeholder null and zeros
     * passed there are ignored.
     */
    private final NutritionWeightGoalContract.Row buildWeightGoal(NutritionWeightGoalContract.Row activeGoal, CalorieAllowanceCalculationMode calculationMode, int recommendedAllowance, int allowance) {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(id, "UUID.randomUUID().toString()");
        long currentTimeMillis = System.currentTimeMillis();
        int timezoneOffset = SampleUtils.getTimezoneOffset();
        Integer customCalories;
        switch(calculationMode) {
            case AUTOMATIC:
                customCalories = null;
                break;
            case MANUAL:
                // An allowance equal to the rounded recommendation is stored as no custom value;
                // for example with a recommendation of 2000, an allowance of 2000 gives null and
                // 1800 gives 1800.
                customCalories = allowance == recommendedAllowance ? null : allowance;
                break;
            default:
                // Only reached for an enum constant other than the two handled above.
                throw new NoWhenBranchMatchedException();
        }

        return NutritionWeightGoalContract.Row.copy$default(activeGoal, id, (String)null, 0L, currentTimeMillis, timezoneOffset, 0.0F, 0.0F, 0, customCalories, 230, (Object)null);
    }

}
