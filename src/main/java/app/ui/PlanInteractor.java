/*
 * Supplies plan data for the plan feature by delegating to the weight goal, plan and user
 * repositories. The recommended plan is derived from today's weight goal. The list of other
 * offered plans is built from the plan enum. Assigning a plan is wrapped so that the repository
 * call runs only when the returned Observable is subscribed.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import io.reactivex.Observable;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlanInteractor implements PlanContract.Interactor {
    private final WeightGoalRepository weightGoalRepository;
    private final PlansRepository plansRepository;
    private final UserRepository userRepository;

    public PlanInteractor(WeightGoalRepository weightGoalRepository, PlansRepository plansRepository, UserRepository userRepository) {
        this.weightGoalRepository = weightGoalRepository;
        this.plansRepository = plansRepository;
        this.userRepository = userRepository;
    }

    /**
     * Exposes the user repository to subclasses; no method shown here reads it through this
     * accessor.
     */
    protected final UserRepository getUserRepository() {
        return this.userRepository;
    }

    @Override
    public Observable<NutritionPlanType> getRecommendedPlan() {
        // LocalDate.now() is evaluated once, when this method is called, not on each later
        // subscription.
        Observable<NutritionPlanType> map = this.weightGoalRepository.getWeightGoal(LocalDate.now())
                .map((NutritionWeightGoalContract.Row goal) -> goal.getWeightGoal().getPlanType());
        return map;
    }

    @Override
    public Observable<NutritionPlan.Row> getActivePlan() {
        return this.plansRepository.getActivePlan();
    }

    @Override
    public List<NutritionPlanType> getAdditionalPlans(final NutritionPlanType activePlan) {
        // Returns a new list in enum declaration order, leaving out the active plan and the
        // basic (non-premium) type.
        List<NutritionPlanType> arrayList = new ArrayList<>();
        for (NutritionPlanType next : NutritionPlanType.values()) {
            if (next != activePlan && next.isPremiumPlan()) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public Observable<NutritionPlan.Row> assignPlan(final NutritionPlanType plan) {
        // fromCallable delays the write until subscription and runs it again on each new
        // subscription, on whatever scheduler the subscriber picks.
        Observable<NutritionPlan.Row> fromCallable = Observable.fromCallable(new Callable<NutritionPlan.Row>() {
            @Override
            public NutritionPlan.Row call() {
                // The mask value 2 marks the third argument as omitted, so the repository's
                // default for it applies instead of the null passed here.
                return PlansRepository.assignPlan$default(plansRepository, plan, null, 2, null);
            }
        });
        return fromCallable;
    }

    @Override
    public Observable<Boolean> isPremiumUser() {
        return this.userRepository.isUserPremium();
    }
}
