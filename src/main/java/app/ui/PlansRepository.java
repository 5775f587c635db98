package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.gojuno.koptional.Optional;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * The current user's nutrition plans, stored through NutritionPlanContentProviderManager.
 */
public class PlansRepository {
    private final NutritionPlanContentProviderManager planStore;

    public PlansRepository(NutritionPlanContentProviderManager planStore) {
        this.planStore = planStore;
    }

    private static long currentUserId() {
        return UserPreferences.getInstance().userId.get();
    }

    public Observable<NutritionPlan.Row> getActivePlan() {
        return planStore.getActivePlan(currentUserId());
    }

    public Observable<NutritionPlan.Row> getActivePlan(LocalDate date) {
        return planStore.getActivePlan(currentUserId(), date);
    }

    public Observable<NutritionPlan.Row> getPlan(LocalDate date) {
        return getActivePlan(date);
    }

    public NutritionPlan.Row assignPlan(NutritionPlanType plan, OffsetDateTime fromDate) {
        return planStore.assign(plan, currentUserId(), fromDate, UUID.randomUUID().toString());
    }

    /**
     * assignPlan with its default arguments: bit 2 of mask leaves fromDate at now, in whole seconds as the store's
     * active-plan query compares start dates with the current second.
     */
    public static NutritionPlan.Row assignPlan$default(PlansRepository repository, NutritionPlanType plan,
                                                       OffsetDateTime fromDate, int mask, Object unused) {
        return repository.assignPlan(plan, (mask & 2) != 0 ? OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS) : fromDate);
    }

    /** Assigns the plan (its split and start) to the current user. */
    public NutritionPlan.Row assignPlan(NutritionPlan.Row plan) {
        return planStore.assign(plan.copy(plan.getId(), currentUserId(), plan.getStartDate(), plan.getStartDateTimezoneOffset(),
                plan.getMacroNutrientDistribution()), currentUserId());
    }

    public Single<Optional<NutritionPlan.Row>> getLastPlanOfType(NutritionPlanType planType) {
        return planStore.getLastPlanOfType(currentUserId(), planType);
    }
}
