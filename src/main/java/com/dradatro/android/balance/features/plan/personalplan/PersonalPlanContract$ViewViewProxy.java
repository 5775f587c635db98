/*
 * Wraps each PersonalPlanContract.View call in a Call subclass for dispatch; apply repeats the
 * call with its captured arguments on the view it receives. updateRDA and
 * updateMacroNutrientDistribution are persistent, with ids 1 and 2. The allowance editor, exit and
 * discard are one-shot, with id 0.
 */
package com.dradatro.android.balance.features.plan.personalplan;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import com.dradatro.android.mvp.view.proxy.ViewProxy;

import app.ui.MacroNutrientDistribution;

/**
 * Passes each View call as an Action to dispatch; the allowance and the split persist, so a view
 * attached again shows them again.
 */
public class PersonalPlanContract$ViewViewProxy extends ViewProxy<PersonalPlanContract.View> implements PersonalPlanContract.View {

    /**
     * Returns the proxy itself, so callers of getView reach dispatch.
     */
    @Override
    public PersonalPlanContract.View getView() {
        return this;
    }

    @Override
    public void updateRDA(final float rda, final float lastRda) {
        // Captures both values, so a replay shows the same pair of allowances passed here.
        dispatch(new Call(1, true) {
            @Override
            public void apply(PersonalPlanContract.View view) {
                view.updateRDA(rda, lastRda);
            }
        });
    }

    @Override
    public void updateMacroNutrientDistribution(final MacroNutrientDistribution macroNutrientDistribution, final boolean force) {
        // Uses id 2, distinct from updateRDA's 1, and captures force as passed, so a replay to a
        // newly attached view repeats the same force value.
        dispatch(new Call(2, true) {
            @Override
            public void apply(PersonalPlanContract.View view) {
                view.updateMacroNutrientDistribution(macroNutrientDistribution, force);
            }
        });
    }

    @Override
    public void showCalorieAllowanceEdit(final int calorieAllowance, final CalorieAllowanceCalculationMode calculationMode) {
        // Opening the allowance editor is one-shot: id 0 and not marked persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PersonalPlanContract.View view) {
                view.showCalorieAllowanceEdit(calorieAllowance, calculationMode);
            }
        });
    }

    @Override
    public void exit() {
        // exit and discard are one-shot as well, so neither is marked persistent.
        dispatch(new Call(0, false) {
            @Override
            public void apply(PersonalPlanContract.View view) {
                view.exit();
            }
        });
    }

    @Override
    public void discard() {
        dispatch(new Call(0, false) {
            @Override
            public void apply(PersonalPlanContract.View view) {
                view.discard();
            }
        });
    }

    /**
     * Fixes the id and persistence flag that ViewProxy reads through getId and isPersistent, so
     * each call site only supplies apply.
     */
    abstract static class Call implements ViewProxy.Action<PersonalPlanContract.View> {
        private final int id;
        private final boolean persistent;

        Call(int id, boolean persistent) {
            this.id = id;
            this.persistent = persistent;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isPersistent() {
            return persistent;
        }
    }
}
