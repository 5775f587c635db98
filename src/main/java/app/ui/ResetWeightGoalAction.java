/*
 * At app start, saves a fresh copy of today's manual weight goal and reports to the callback when
 * done. run checks two login flags in turn; only when both hold does it read today's goal, keep
 * the first emission if it is manual, and hand it to WeightGoalCreator to save. Stream errors
 * reach the callback as onFailure and completion as onSuccess, through the two handler classes.
 * The callback may be null on every path.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.rxkotlin.SubscribersKt;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.LocalDate;

public final class ResetWeightGoalAction
        implements AppStartAction {
    public ResetWeightGoalAction(WeightGoalRepository weightGoalRepository, UserRepository userRepository) {
        Intrinsics.checkParameterIsNotNull(weightGoalRepository, "weightGoalRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.weightGoalRepository = weightGoalRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void run(AppStartActionCallback appStartActionCallback) {
        UserPreferences user = UserPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
        // A user not marked as logged in in the preferences counts as success at once, without
        // touching either repository or writing the debug log.
        if (!user.isLoggedInUser()) {
            if (appStartActionCallback == null) return;
            appStartActionCallback.onSuccess();
            return;
        }
        boolean isLoggedIn = this.userRepository.isLoggedIn();
        if (isLoggedIn) {
            WeightGoalRepository repository = this.weightGoalRepository;
            LocalDate localDate = LocalDate.now();
            Intrinsics.checkExpressionValueIsNotNull((Object) localDate, "LocalDate.now()");
            // take(1) reads only the first emission and then completes the stream; a non-manual
            // goal is dropped by the filter, yet the stream still completes, so the callback gets
            // onSuccess with nothing saved.
            Observable manualGoals = repository.getWeightGoal(localDate).take(1L).filter((Predicate) ManualGoalFilter.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(manualGoals, "weightGoalRepository.get\u2026{ it.isManualWeightGoal }");
            WeightGoalCreator weightGoalCreator = new WeightGoalCreator();
            // subscribeBy takes the error, complete and next handlers in that order; success is
            // signalled on completion, after any save, and if the repository emits later run may
            // return before the callback fires.
            SubscribersKt.subscribeBy(manualGoals, new ResetWeightGoalErrorHandler(appStartActionCallback), new ResetWeightGoalSuccessHandler(appStartActionCallback), weightGoalCreator);
        } else if (appStartActionCallback != null) {
            appStartActionCallback.onSuccess();
        }
        // Logged on both repository-login branches, but not when the preferences check returned
        // early.
        LogFacade.debug("ResetWeightGoalAction", "run");
    }

    private final WeightGoalRepository weightGoalRepository;
    private final UserRepository userRepository;

    /*
     * Saves a copy of the manual weight goal with a fresh id, the current time and timezone offset.
     */
    final class WeightGoalCreator
            extends Lambda
            implements Function1 {
        public final void saveNewGoal(NutritionWeightGoalContract.Row row) {
            WeightGoalRepository weightGoalRepository = ResetWeightGoalAction.this.weightGoalRepository;
            // A random UUID gives the copy its own id, so it does not reuse the source goal's id.
            String id = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(id, "UUID.randomUUID().toString()");
            long now = System.currentTimeMillis();
            int timezoneOffset = SampleUtils.getTimezoneOffset();
            NutritionWeightGoalContract.Row newGoal = NutritionWeightGoalContract.Row.copy$default(row, id, null, 0L, now, timezoneOffset, 0.0f, 0.0f, 0, null, 230, null);
            weightGoalRepository.save(newGoal);
        }

        @Override
        public Object invoke(Object object) {
            // Receives the single manual goal, if the filter let one through, and returns Unit as
            // Function1 requires.
            this.saveNewGoal((NutritionWeightGoalContract.Row) object);
            return Unit.INSTANCE;
        }

        WeightGoalCreator() {
            super(1);
        }
    }

}
