/*
 * Implements the calorie allowance edit View by wrapping each call in a Call action and handing it
 * to the inherited dispatch; none of its methods touches a view directly. The slider, allowance
 * and mode calls are persistent and carry ids 1, 2 and 3. Returning the allowance and exiting are
 * not persistent and share id 0.
 */
package com.dradatro.android.balance.features.profile.calorieallowance.edit;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import com.dradatro.android.mvp.view.proxy.ViewProxy;
import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;

/**
 * Passes each View call as an Action to dispatch; the slider, the allowance and the mode persist,
 * so a view attached again shows them again.
 */
public class CalorieAllowanceEditContract$ViewViewProxy extends ViewProxy<CalorieAllowanceEditContract.View>
        implements CalorieAllowanceEditContract.View {

    /**
     * Returns the proxy itself, so a caller asking for the view gets this dispatching wrapper
     * rather than an attached view.
     */
    @Override
    public CalorieAllowanceEditContract.View getView() {
        return this;
    }

    @Override
    public void showSlider(final List<RtSlider.SeekBarZone> zones, final int stepping) {
        // Ids tell the persistent calls apart: 1 is the slider, 2 the allowance, 3 the mode.
        dispatch(new Call(1, true) {
            @Override
            public void apply(CalorieAllowanceEditContract.View view) {
                view.showSlider(zones, stepping);
            }
        });
    }

    @Override
    public void showUserAllowance(final int allowance) {
        dispatch(new Call(2, true) {
            @Override
            public void apply(CalorieAllowanceEditContract.View view) {
                view.showUserAllowance(allowance);
            }
        });
    }

    @Override
    public void setAutomaticMode() {
        dispatch(new Call(3, true) {
            @Override
            public void apply(CalorieAllowanceEditContract.View view) {
                view.setAutomaticMode();
            }
        });
    }

    @Override
    public void setManualMode() {
        // Uses the same id 3 as setAutomaticMode, so both mode calls carry a single id.
        dispatch(new Call(3, true) {
            @Override
            public void apply(CalorieAllowanceEditContract.View view) {
                view.setManualMode();
            }
        });
    }

    @Override
    public void returnAllowance(final int currentUserAllowance, final CalorieAllowanceCalculationMode calculationMode) {
        // Not persistent, so unlike the slider, allowance and mode calls, this one is not kept for
        // a view attached again.
        dispatch(new Call(0, false) {
            @Override
            public void apply(CalorieAllowanceEditContract.View view) {
                view.returnAllowance(currentUserAllowance, calculationMode);
            }
        });
    }

    @Override
    public void exit() {
        dispatch(new Call(0, false) {
            @Override
            public void apply(CalorieAllowanceEditContract.View view) {
                view.exit();
            }
        });
    }

    /**
     * Each action carries the id and persistent flag that ViewProxy reads back through getId and
     * isPersistent.
     */
    abstract static class Call implements ViewProxy.Action<CalorieAllowanceEditContract.View> {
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
