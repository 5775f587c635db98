/*
 * Proxy for the choose goal view. Its single call, onNavigateForwardClicked, is wrapped in a
 * NavigateForwardAction and passed to dispatch. Executing that action casts its argument to
 * ChooseGoalContract.View and calls onNavigateForwardClicked on it. getView returns the proxy, so
 * callers reach the real view only through dispatch.
 */
package com.dradatro.android.balance.goaltour.choosegoal;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class ChooseGoalContract$ViewViewProxy extends ViewProxy<ChooseGoalContract.View> implements ChooseGoalContract.View
{
    @Override
    public ChooseGoalContract.View getView() {
        return this;
    }
    
    @Override
    public void onNavigateForwardClicked() {
        this.dispatch(new NavigateForwardAction((byte)0));
    }
    
    /**
     * Carries no arguments, so replaying it only repeats the forward-click call.
     */
    static final class NavigateForwardAction implements ViewProxy.u2cb
    {
        private NavigateForwardAction() {
        }
        
        NavigateForwardAction(final byte b) {
            this();
        }
        
        @Override
        public final void execute(final Object o) {
            ((ChooseGoalContract.View)o).onNavigateForwardClicked();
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
