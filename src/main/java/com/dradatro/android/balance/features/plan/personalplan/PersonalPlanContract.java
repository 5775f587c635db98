package com.dradatro.android.balance.features.plan.personalplan;

import android.os.Bundle;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;

import app.ui.BaseView;
import app.ui.MacroNutrientDistribution;
import io.reactivex.Completable;

/**
 * Configuration of the personal plan's macro split.
 */
public interface PersonalPlanContract {

    interface Interactor {
        Completable assignPlan(NutritionPlan.Row plan);
    }

    interface View extends BaseView {
        /** The day's allowance, from the one shown before (0: none yet). */
        void updateRDA(float rda, float lastRda);

        /** The split; force also moves the range seek bar's thumbs to it. */
        void updateMacroNutrientDistribution(MacroNutrientDistribution macroNutrientDistribution, boolean force);

        void showCalorieAllowanceEdit(int calorieAllowance, CalorieAllowanceCalculationMode calculationMode);

        /** Leaves the screen after a save. */
        void exit();

        /** Leaves the screen without saving. */
        void discard();
    }

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void onMacroNutrientDistributionChanged(MacroNutrientDistribution macroNutrientDistribution);

        public abstract void onChartClick();

        public abstract void onUserAllowanceSet(int userAllowance, CalorieAllowanceCalculationMode calculationMode);

        /** Back to the plan type's own split. */
        public abstract void reset();

        public abstract void save();

        public abstract void discard();

        /** What a recreated presenter needs to go on (the split the user set). */
        public abstract Bundle state();
    }
}
