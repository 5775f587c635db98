/*
 * Supplies the plan preview screen through three repositories. It provides today's weight goal as
 * a single value, the user's premium status, a deferred action that assigns a chosen plan, and the
 * most recent personal plan wrapped in an Optional.
 */
package app.ui;

import com.gojuno.koptional.Optional;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.planpreview.PlanPreviewContract;

import io.reactivex.Completable;
import io.reactivex.Single;
import org.threeten.bp.LocalDate;

public final class PlanPreviewInteractor implements PlanPreviewContract.Interactor {

    private final PlansRepository plansRepository;
    private final UserRepository userRepository;
    private final WeightGoalRepository goalRepo;

    @Override
    public Single<NutritionWeightGoalContract.Row> getCurrentGoal() {
        // firstOrError takes the first goal emitted for today's date, and signals an error if the
        // stream completes without emitting.
        Single<NutritionWeightGoalContract.Row> currentGoal = this.goalRepo.getWeightGoal(LocalDate.now()).firstOrError();

        return currentGoal;
    }

    @Override
    public boolean isPremiumUser() {
        // This blocks the calling thread until the premium stream emits; an empty stream makes
        // blockingFirst throw.
        return this.userRepository.isUserPremium().blockingFirst();
    }

    @Override
    public Completable assignPlan(NutritionPlanType plan) {
        // default-argument call: mask 2 leaves the argument after the plan at its default
        Completable completable = Completable.fromCallable(() -> PlansRepository.assignPlan$default(this.plansRepository, plan, null, 2, null));
        return completable;
    }

    @Override
    public Single<Optional<NutritionPlan.Row>> getLastPersonalPlan() {
        return this.plansRepository.getLastPlanOfType(NutritionPlanType.PERSONAL);
    }

    public PlanPreviewInteractor(PlansRepository plansRepository,
        UserRepository userRepository,
        WeightGoalRepository goalRepo) {
        super();
        this.plansRepository = plansRepository;
        this.userRepository = userRepository;
        this.goalRepo = goalRepo;
    }
}
