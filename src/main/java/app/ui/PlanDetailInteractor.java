/*
 * Extends the shared plan interactor, which holds the three repositories, for the plan detail
 * screen. Its only addition is getRda, which returns the user repository's rda stream with every
 * optional argument left at its default.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.plandetail.PlanDetailContract;

import io.reactivex.Observable;

public final class PlanDetailInteractor extends PlanInteractor implements PlanDetailContract.Interactor {

    public PlanDetailInteractor(WeightGoalRepository weightGoalRepository,
        PlansRepository plansRepository,
        UserRepository userRepository) {
        // The repositories are stored by the superclass, and getRda reaches the user repository
        // through getUserRepository.
        super(weightGoalRepository, plansRepository, userRepository);
    }

    @Override
    public Observable<Float> getRda() {
        // default-argument call: mask 15 leaves the four arguments after the repository at their defaults
        return UserRepository.getRda$default(getUserRepository(),
            null,
            false,
            null,
            null,
            15,
            null);
    }
}
