/*
 * Exposes plan assignment as an RxJava Completable. assignPlan wraps the repository call in a
 * callable, so no plan is assigned until the Completable is subscribed, and each subscription
 * calls the repository again.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract;

import java.util.concurrent.Callable;

public final class PersonalPlanInteractor implements PersonalPlanContract.Interactor {
    private final PlansRepository plansRepository;
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Completable assignPlan(@org.jetbrains.annotations.NotNull()
    final NutritionPlan.Row plan) {
        return io.reactivex.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                // The Completable discards the returned row, so subscribers see only completion or
                // the error thrown by the repository.
                return assign();
            }

            public final NutritionPlan.Row assign() {
                return getPlansRepository(PersonalPlanInteractor.this).assignPlan(plan);
            }
        });
    }
    
    public PersonalPlanInteractor(@org.jetbrains.annotations.NotNull()
    PlansRepository plansRepository) {
        super();
        this.plansRepository = plansRepository;
    }
    
    /**
     * Static accessor that the anonymous callable uses to reach the private repository field.
     */
    @org.jetbrains.annotations.NotNull()
    public static final PlansRepository getPlansRepository(@org.jetbrains.annotations.NotNull()
    PersonalPlanInteractor interactor) {
        return interactor.plansRepository;
    }
}
