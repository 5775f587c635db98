/*
 * Lets a presenter drive the terms-of-service screen whether or not a real view is attached. Each
 * View call on this proxy is wrapped in an action object and passed to the inherited dispatch.
 * Dispatch applies the action at once when a view is attached, and otherwise queues it until
 * onViewAttached replays it. Every action here has id 0 and is not persistent, so a queued action
 * is replayed once and then dropped, and none replaces an earlier one.
 */
package com.dradatro.android.login.termsofservice;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class TermsOfServiceContract$ViewViewProxy extends ViewProxy implements TermsOfServiceContract.View {

    /**
     * Keeps the consent flag captured at call time, so a replay after attaching still exits with
     * the same value.
     */
    static class ExitAction implements ViewProxy.Action {
        private final boolean consentAccepted;

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public int getId() {
            return 0;
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public boolean isPersistent() {
            return false;
        }

        private ExitAction(boolean consentAccepted) {
            this.consentAccepted = consentAccepted;
        }

        public void perform(TermsOfServiceContract.View view) {
            view.exit(this.consentAccepted);
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public void apply(Object obj) {
            perform((TermsOfServiceContract.View) obj);
        }
    }

    static class SetLoadingAction implements ViewProxy.Action {
        private final boolean isLoading;

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public int getId() {
            return 0;
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public boolean isPersistent() {
            return false;
        }

        private SetLoadingAction(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public void perform(TermsOfServiceContract.View view) {
            // The stored flag is passed on unchanged, so calling setAcceptButtonVisible(true) on
            // the proxy becomes setAcceptButtonVisible(true) on the real view.
            view.setAcceptButtonVisible(this.isLoading);
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public void apply(Object obj) {
            perform((TermsOfServiceContract.View) obj);
        }
    }

    @Override // com.dradatro.android.mvp.view.proxy.ViewProxy
    public Object getView() {
        return getContractView();
    }

    public TermsOfServiceContract.View getContractView() {
        return this;
    }

    @Override // com.dradatro.android.login.termsofservice.TermsOfServiceContract.View
    public void exit(boolean consentAccepted) {
        dispatch(new ExitAction(consentAccepted));
    }

    @Override // com.dradatro.android.login.termsofservice.TermsOfServiceContract.View
    public void setAcceptButtonVisible(boolean isLoading) {
        dispatch(new SetLoadingAction(isLoading));
    }
}
