/*
 * Stands in for the goal tour view by turning each view call into an action object and handing it
 * to the inherited dispatch method. The action object keeps the call's arguments. When an action's
 * execute runs, it casts the object it receives to GoalTourContract.View and makes the same call
 * with the stored values. The real view therefore gets exactly what the proxy was asked to show.
 * getView returns the proxy itself, and every action here reports subject 0 and isPersistent
 * false.
 */
package com.dradatro.android.balance.goaltour;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import com.dradatro.android.balance.goaltour.GoalTourSteps;

public class GoalTourContract$ViewViewProxy extends ViewProxy<GoalTourContract.View> implements GoalTourContract.View
{
    @Override
    public GoalTourContract.View getView() {
        return this;
    }
    
    @Override
    public void openFragment(final GoalTourSteps.Step next) {
        this.dispatch(new OpenFragmentAction(next, (byte)0));
    }
    
    @Override
    public void setCtaButton(final int n, final boolean b) {
        this.dispatch(new SetCtaButtonAction(n, b, (byte)0));
    }
    
    @Override
    public void verifyContent() {
        this.dispatch(new VerifyContentAction((byte)0));
    }
    
    @Override
    public void enableUpNavigation(final boolean b) {
        this.dispatch(new EnableUpNavigationAction(b, (byte)0));
    }
    
    @Override
    public void finish(final boolean b) {
        this.dispatch(new FinishAction(b, (byte)0));
    }
    
    /**
     * Replays finish with the flag captured when the proxy's finish was called: true in, true out.
     */
    static final class FinishAction implements ViewProxy.u2cb
    {
        private final boolean finishing;
        
        private FinishAction(final boolean finishing) {
            this.finishing = finishing;
        }
        
        /**
         * The byte argument is ignored. It only gives this package-visible constructor a signature
         * distinct from the private one, and every action below follows the same pattern.
         */
        FinishAction(final boolean b, final byte b2) {
            this(b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((GoalTourContract.View)o).finish(this.finishing);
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
    
    static final class EnableUpNavigationAction implements ViewProxy.u2cb
    {
        private final boolean enabled;
        
        private EnableUpNavigationAction(final boolean enabled) {
            this.enabled = enabled;
        }
        
        EnableUpNavigationAction(final boolean b, final byte b2) {
            this(b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((GoalTourContract.View)o).enableUpNavigation(this.enabled);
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
     * Carries no data; running it only triggers verifyContent on the view.
     */
    static final class VerifyContentAction implements ViewProxy.u2cb
    {
        private VerifyContentAction() {
        }
        
        VerifyContentAction(final byte b) {
            this();
        }
        
        @Override
        public final void execute(final Object o) {
            ((GoalTourContract.View)o).verifyContent();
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
     * Keeps the call-to-action settings until execute replays them in the order text resource,
     * then enabled flag.
     */
    static final class SetCtaButtonAction implements ViewProxy.u2cb
    {
        private final boolean ctaEnabled;
        private final int ctaTextRes;
        
        private SetCtaButtonAction(final int ctaTextRes, final boolean ctaEnabled) {
            this.ctaTextRes = ctaTextRes;
            this.ctaEnabled = ctaEnabled;
        }
        
        SetCtaButtonAction(final int n, final boolean b, final byte b2) {
            this(n, b);
        }
        
        @Override
        public final void execute(final Object o) {
            ((GoalTourContract.View)o).setCtaButton(this.ctaTextRes, this.ctaEnabled);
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
     * Holds the step to open; the field named fragment is passed as the step argument of
     * openFragment.
     */
    static final class OpenFragmentAction implements ViewProxy.u2cb
    {
        private final GoalTourSteps.Step fragment;
        
        private OpenFragmentAction(final GoalTourSteps.Step fragment) {
            this.fragment = fragment;
        }
        
        OpenFragmentAction(final GoalTourSteps.Step step, final byte b) {
            this(step);
        }
        
        @Override
        public final void execute(final Object o) {
            ((GoalTourContract.View)o).openFragment(this.fragment);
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
