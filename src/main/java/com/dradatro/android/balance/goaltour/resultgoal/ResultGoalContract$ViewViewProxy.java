/*
 * Proxy for the result goal view with one call: setMaxAllowedCalories wraps its double in a
 * SetMaxAllowedCaloriesAction and passes it to dispatch. Running that action casts its argument to
 * ResultGoalContract.View and calls setMaxAllowedCalories with the stored value, unchanged. A
 * value of 1800.0 therefore arrives at the view as 1800.0.
 */
package com.dradatro.android.balance.goaltour.resultgoal;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class ResultGoalContract$ViewViewProxy extends ViewProxy<ResultGoalContract.View> implements ResultGoalContract.View
{
    @Override
    public ResultGoalContract.View getView() {
        return this;
    }
    
    @Override
    public void setMaxAllowedCalories(final double n) {
        this.dispatch(new SetMaxAllowedCaloriesAction(n, (byte)0));
    }
    
    static final class SetMaxAllowedCaloriesAction implements ViewProxy.u2cb
    {
        /**
         * Kept as a double, the same type the view method takes, so no conversion or rounding
         * happens between capture and replay.
         */
        private final double maxCalories;
        
        private SetMaxAllowedCaloriesAction(final double maxCalories) {
            this.maxCalories = maxCalories;
        }
        
        SetMaxAllowedCaloriesAction(final double n, final byte b) {
            this(n);
        }
        
        @Override
        public final void execute(final Object o) {
            ((ResultGoalContract.View)o).setMaxAllowedCalories(this.maxCalories);
        }
        
        @Override
        public final int getSubject() {
            return 0;
        }
        
        @Override
        public final boolean isPersistent() {
            return false;
        }
    }
}
