/*
 * Presenter for the personal plan screen. It keeps the macro split being edited, restored from
 * saved state or taken from the starting plan. It also keeps the latest automatic calorie
 * allowance and calculation mode, read on the io scheduler and handed to the view on
 * viewScheduler. save builds a new plan row from the starting plan with a fresh id, the current
 * start time and the edited split, and destroy disposes every subscription the presenter holds.
 */
package app.ui;

import android.os.Bundle;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.personalplan.PersonalPlanContract;
import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The personal plan's configuration: shows the day's calorie allowance and the macro split the user
 * sets on the range seek bar; saving assigns the plan with that split from now on.
 */
public final class PersonalPlanPresenter extends PersonalPlanContract.Presenter {
    /**
     * Bundle keys that state() uses to write the split and the constructor uses to read it back.
     */
    private static final String STATE_CARBOHYDRATE = "carbohydrate";
    private static final String STATE_FAT = "fat";
    private static final String STATE_PROTEIN = "protein";

    private final PersonalPlanContract.Interactor interactor;
    private final CalorieAllowanceContract.Interactor calorieAllowanceInteractor;
    private final Scheduler viewScheduler;
    private final NutritionPlan.Row initialPlan;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * The split being edited. It is replaced at construction, on each change from the view, and by
     * reset.
     */
    private MacroNutrientDistribution distribution;
    /**
     * Stays 0 until the allowance stream first emits.
     */
    private float rda;
    private CalorieAllowanceCalculationMode calculationMode = CalorieAllowanceCalculationMode.AUTOMATIC;

    public PersonalPlanPresenter(PersonalPlanContract.Interactor interactor,
                                 CalorieAllowanceContract.Interactor calorieAllowanceInteractor,
                                 Scheduler viewScheduler, NutritionPlan.Row initialPlan, Bundle state) {
        this.interactor = interactor;
        this.calorieAllowanceInteractor = calorieAllowanceInteractor;
        this.viewScheduler = viewScheduler;
        this.initialPlan = initialPlan;
        // Saved state takes priority over the plan, so a recreated screen shows the split the user
        // had edited.
        distribution = state == null ? initialPlan.getMacroNutrientDistribution()
                : new MacroNutrientDistribution(state.getFloat(STATE_CARBOHYDRATE), state.getFloat(STATE_FAT), state.getFloat(STATE_PROTEIN));
        view.updateMacroNutrientDistribution(distribution, true);
        // combineLatest emits only after both the allowance and the mode have emitted, then again
        // on any change to either. The pair travels as an Object[] and is cast back in the
        // subscriber.
        subscriptions.add(Observable.combineLatest(calorieAllowanceInteractor.getAutomaticCalorieAllowance(),
                calorieAllowanceInteractor.getCalculationMode(),
                (Float allowance, CalorieAllowanceCalculationMode mode) -> new Object[]{allowance, mode})
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(content -> {
                    // Kept so the view gets both the new allowance and the one shown before; on
                    // the first emission the old value is 0.
                    float lastRda = rda;
                    rda = (Float) content[0];
                    calculationMode = (CalorieAllowanceCalculationMode) content[1];
                    view.updateRDA(rda, lastRda);
                }));
    }

    @Override
    public void onMacroNutrientDistributionChanged(MacroNutrientDistribution macroNutrientDistribution) {
        distribution = macroNutrientDistribution;
        view.updateMacroNutrientDistribution(distribution, false);
    }

    @Override
    public void onChartClick() {
        // Example: an allowance of 1849.6 is offered as 1850 for editing.
        view.showCalorieAllowanceEdit(Math.round(rda), calculationMode);
    }

    @Override
    public void onUserAllowanceSet(int userAllowance, CalorieAllowanceCalculationMode calculationMode) {
        // the day's allowance comes back through the weight goal it is saved in
        calorieAllowanceInteractor.saveCustomCalorieAllowance(userAllowance, calculationMode);
    }

    @Override
    public void reset() {
        // Resets to the plan type's default split, not to the split the screen opened with.
        distribution = initialPlan.getPlanType().getContent().getMacroSplit();
        view.updateMacroNutrientDistribution(distribution, true);
    }

    @Override
    public void save() {
        // whole seconds: the store finds the active plan by comparing start dates with the current second
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        // A new random id makes this a new row instead of an overwrite of the starting plan. The
        // offset is turned from seconds into milliseconds: +02:00 is 7200 s, stored as 7,200,000.
        NutritionPlan.Row plan = initialPlan.copy(UUID.randomUUID().toString(), initialPlan.getUserId(),
                now.toInstant().toEpochMilli(), now.getOffset().getTotalSeconds() * 1000, distribution);
        // The plan is assigned on the io scheduler, and view.exit is called back on viewScheduler.
        subscriptions.add(interactor.assignPlan(plan)
                .subscribeOn(Schedulers.io())
                .observeOn(viewScheduler)
                .subscribe(view::exit));
    }

    @Override
    public void discard() {
        view.discard();
    }

    @Override
    public Bundle state() {
        Bundle state = new Bundle();
        // Uses the same three keys the constructor reads, so a Bundle from here restores the split
        // exactly.
        state.putFloat(STATE_CARBOHYDRATE, distribution.getCarbohydrate());
        state.putFloat(STATE_FAT, distribution.getFat());
        state.putFloat(STATE_PROTEIN, distribution.getProtein());
        return state;
    }

    @Override
    public void destroy() {
        // Disposing cancels the allowance stream and any save still running. A disposed
        // CompositeDisposable also disposes anything added to it later.
        subscriptions.dispose();
    }
}
