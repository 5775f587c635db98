/*
 * Proxy for the target weight view. Each of its three calls becomes an action that carries the
 * arguments and is passed to dispatch. When an action's execute runs, it casts its argument to
 * TargetWeightContract.View and repeats the call, so the real view sees the same values in the
 * same order. getView returns the proxy itself, and every action reports subject 0 and
 * isPersistent false.
 */
package com.dradatro.android.balance.goaltour.targetweight;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class TargetWeightContract$ViewViewProxy extends ViewProxy<TargetWeightContract.View> implements TargetWeightContract.View
{
    @Override
    public TargetWeightContract.View getView() {
        return this;
    }
    
    @Override
    public void showTargetWeight(final float n) {
        // The float is stored as given, so showTargetWeight(72.5f) is replayed as
        // showTargetWeight(72.5f).
        this.dispatch(new ShowTargetWeightAction(n, (byte)0));
    }
    
    /**
     * Arguments are forwarded strictly by position: n, n2, n3 and then n4 become the first to
     * fourth arguments of the replayed call. For example (40f, 150f, 70f, 1) comes back as
     * setupAmountPicker(40f, 150f, 70f, 1).
     */
    @Override
    public void setupAmountPicker(final float n, final float n2, final float n3, final int n4) {
        this.dispatch(new SetupAmountPickerAction(n, n2, n3, n4, (byte)0));
    }
    
    @Override
    public void requestTargetWeightUpdate() {
        this.dispatch(new RequestTargetWeightUpdateAction((byte)0));
    }
    
    /**
     * Carries no data; running it only asks the view to call requestTargetWeightUpdate.
     */
    static final class RequestTargetWeightUpdateAction implements ViewProxy.u2cb
    {
        private RequestTargetWeightUpdateAction() {
        }
        
        RequestTargetWeightUpdateAction(final byte b) {
            this();
        }
        
        @Override
        public final void execute(final Object o) {
            ((TargetWeightContract.View)o).requestTargetWeightUpdate();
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
    
    /**
     * Holds the four picker settings. execute passes minValue, maxValue, the field named
     * initialValue, then precision, filling the view method's parameters in declared order.
     */
    static final class SetupAmountPickerAction implements ViewProxy.u2cb
    {
        private final float initialValue;
        private final float maxValue;
        private final float minValue;
        private final int precision;
        
        /**
         * The constructor's parameter order matches the replay order, so swapping fields here
         * would silently feed the picker the wrong bounds.
         */
        private SetupAmountPickerAction(final float minValue, final float maxValue, final float initialValue, final int precision) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            this.precision = precision;
        }
        
        SetupAmountPickerAction(final float n, final float n2, final float n3, final int n4, final byte b) {
            this(n, n2, n3, n4);
        }
        
        @Override
        public final void execute(final Object o) {
            ((TargetWeightContract.View)o).setupAmountPicker(this.minValue, this.maxValue, this.initialValue, this.precision);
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
    
    /**
     * Holds one float and hands it unchanged to showTargetWeight when executed.
     */
    static final class ShowTargetWeightAction implements ViewProxy.u2cb
    {
        private final float targetWeight;
        
        private ShowTargetWeightAction(final float targetWeight) {
            this.targetWeight = targetWeight;
        }
        
        ShowTargetWeightAction(final float n, final byte b) {
            this(n);
        }
        
        @Override
        public final void execute(final Object o) {
            ((TargetWeightContract.View)o).showTargetWeight(this.targetWeight);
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
