package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 \u00132\u00020\u0001:\u0001\u0013B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH\u0002J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002J\u0012\u0010\u0010\u001a\u00020\f2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0014"}, d2 = {"Lcom/dradatro/android/balance/features/plan/SetPlanAction;", "Lcom/dradatro/android/appstart/action/AppStartAction;", "plansRepository", "Lcom/dradatro/android/balance/features/plan/data/PlansRepository;", "weightGoalRepository", "Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;", "userRepository", "Lcom/dradatro/android/balance/data/repository/UserRepository;", "(Lcom/dradatro/android/balance/features/plan/data/PlansRepository;Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;Lcom/dradatro/android/balance/data/repository/UserRepository;)V", "getGoalSpecificPlan", "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/NutritionPlanType;", "handleNonPremiumUser", "", "activePlan", "Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "handlePremiumUser", "run", "callback", "Lcom/dradatro/android/appstart/action/AppStartActionCallback;", "Companion", "app_productionRelease"})
public final class SetPlanAction implements app.ui.AppStartAction {
    private final app.ui.PlansRepository plansRepository;
    private final app.ui.WeightGoalRepository weightGoalRepository;
    private final app.ui.UserRepository userRepository;
    public static final app.ui.SetPlanAction.Companion Companion = new app.ui.SetPlanAction.Companion();
    
    private final app.ui.NutritionPlanType getGoalSpecificPlan() {
        return weightGoalRepository.getWeightGoal(org.threeten.bp.LocalDate.now()).blockingFirst().getWeightGoal().getPlanType();
    }
    
    @java.lang.Override()
    public void run(@org.jetbrains.annotations.Nullable()
    app.ui.AppStartActionCallback callback) {
        if (!UserPreferences.getInstance().isLoggedInUser()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        NutritionPlan.Row activePlan = plansRepository.getActivePlan(org.threeten.bp.LocalDate.now()).blockingFirst();
        if (userRepository.isUserPremium().blockingFirst()) {
            handlePremiumUser(activePlan);
        } else {
            handleNonPremiumUser(activePlan);
        }
        if (callback != null) {
            callback.onSuccess();
        }
        LogFacade.debug("SetPlanAction", "SetPlanAction Finished.");
    }
    
    private final void handleNonPremiumUser(com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row activePlan) {
        // non-premium users may not keep a premium plan
        if (activePlan.getPlanType().isPremiumPlan()) {
            app.ui.PlansRepository.assignPlan$default(plansRepository,
                    app.ui.NutritionPlanType.BASIC, null, 2, null);
        }
    }
    
    private final void handlePremiumUser(com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row activePlan) {
        // premium users get the plan promoted by their weight goal
        if (!activePlan.getPlanType().isPremiumPlan()) {
            app.ui.PlansRepository.assignPlan$default(plansRepository, getGoalSpecificPlan(), null, 2, null);
        }
    }
    
    public SetPlanAction(@org.jetbrains.annotations.NotNull()
    app.ui.PlansRepository plansRepository, @org.jetbrains.annotations.NotNull()
    app.ui.WeightGoalRepository weightGoalRepository, @org.jetbrains.annotations.NotNull()
    app.ui.UserRepository userRepository) {
        super();
        this.plansRepository = plansRepository;
        this.weightGoalRepository = weightGoalRepository;
        this.userRepository = userRepository;
    }
    
    @kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/balance/features/plan/SetPlanAction$Companion;", "", "()V", "TAG", "", "app_productionRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
