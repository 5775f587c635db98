package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;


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
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
