package app.ui;

import java.util.UUID;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 13}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"},
        d2 = {"Lcom/dradatro/android/balance/features/profile/calorieallowance/action/ResetWeightGoalAction;",
                "Lcom/dradatro/android/appstart/action/AppStartAction;",
                "weightGoalRepository",
                "Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;",
                "userRepository",
                "Lcom/dradatro/android/balance/data/repository/UserRepository;",
                "(Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;Lcom/dradatro/android/balance/data/repository/UserRepository;)V",
                "run",
                "",
                "callback",
                "Lcom/dradatro/android/appstart/action/AppStartActionCallback;",
                "app_productionRelease"})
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
        if (!user.isLoggedInUser()) {
            if (appStartActionCallback == null) return;
            appStartActionCallback.onFailure();
            return;
        }
        boolean isLoggedIn = this.userRepository.isLoggedIn();
        if (isLoggedIn) {
            WeightGoalRepository repository = this.weightGoalRepository;
            LocalDate localDate = LocalDate.now();
            Intrinsics.checkExpressionValueIsNotNull((Object) localDate, "LocalDate.now()");
            Observable manualGoals = repository.getWeightGoal(localDate).take(1L).filter((Predicate) ManualGoalFilter.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(manualGoals, "weightGoalRepository.get\u2026{ it.isManualWeightGoal }");
            WeightGoalCreator weightGoalCreator = new WeightGoalCreator();
            RxSubscriber.subscribe(manualGoals, new ResetWeightGoalErrorHandler(appStartActionCallback), new ResetWeightGoalSuccessHandler(appStartActionCallback), weightGoalCreator);
        } else if (appStartActionCallback != null) {
            appStartActionCallback.onSuccess();
        }
        LogFacade.debug("ResetWeightGoalAction", "run");
    }

    private final WeightGoalRepository weightGoalRepository;
    private final UserRepository userRepository;

    /*
     * Saves a copy of the manual weight goal with a fresh id, the current time and timezone offset.
     */
    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005"},
            d2 = {"<anonymous>", "", "weightGoal",
                    "Lcom/dradatro/android/balance/features/weightgoal/data/tables/NutritionWeightGoalContract$Row;",
                    "kotlin.jvm.PlatformType", "invoke"})
    final class WeightGoalCreator
            extends Lambda
            implements Function1 {
        public final void saveNewGoal(NutritionWeightGoalContract.Row row) {
            WeightGoalRepository weightGoalRepository = ResetWeightGoalAction.this.weightGoalRepository;
            String id = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(id, "UUID.randomUUID().toString()");
            long now = System.currentTimeMillis();
            int timezoneOffset = DateDiffs.getTimezoneOffset();
            NutritionWeightGoalContract.Row newGoal = NutritionWeightGoalContract.Row.copy$default(row, id, null, 0L, now, timezoneOffset, 0.0f, 0.0f, 0, null, 230, null);
            weightGoalRepository.save(newGoal);
        }

        @Override
        public Object invoke(Object object) {
            this.saveNewGoal((NutritionWeightGoalContract.Row) object);
            return Unit.INSTANCE;
        }

        WeightGoalCreator() {
            super(1);
        }
    }

}
