package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract;

import java.util.concurrent.Callable;

@kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/dradatro/android/balance/features/plan/personalplan/PersonalPlanInteractor;", "Lcom/dradatro/android/balance/features/plan/personalplan/PersonalPlanContract$Interactor;", "plansRepository", "Lcom/dradatro/android/balance/features/plan/data/PlansRepository;", "(Lcom/dradatro/android/balance/features/plan/data/PlansRepository;)V", "assignPlan", "Lio/reactivex/Completable;", "plan", "Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "app_productionRelease"})
public final class PersonalPlanInteractor implements PersonalPlanContract.Interactor {
    private final PlansRepository plansRepository;
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Completable assignPlan(@org.jetbrains.annotations.NotNull()
    final NutritionPlan.Row plan) {
        return io.reactivex.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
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
    
    @org.jetbrains.annotations.NotNull()
    public static final PlansRepository getPlansRepository(@org.jetbrains.annotations.NotNull()
    PersonalPlanInteractor interactor) {
        return interactor.plansRepository;
    }
}
