/*
 * Stands in for the marketing-consent view, so a presenter can call showDialog and exit at any
 * time. Each call becomes a parameterless action handed to the inherited dispatch, which runs it
 * on the attached view or queues it until a view attaches. Both actions have id 0 and isPersistent
 * false, so a queued action is applied once on attach and then removed. Repeated calls made while
 * detached are all kept, so two exit calls replay as two exits.
 */
package com.dradatro.android.marketingconsent;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class MarketingConsentContract$ViewViewProxy extends ViewProxy implements MarketingConsentContract.View {

    static class ExitAction implements ViewProxy.Action {
        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public int getId() {
            return 0;
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public boolean isPersistent() {
            return false;
        }

        private ExitAction() {
        }

        public void perform(MarketingConsentContract.View view) {
            view.exit();
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public void apply(Object obj) {
            perform((MarketingConsentContract.View) obj);
        }
    }

    static class ShowDialogAction implements ViewProxy.Action {
        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public int getId() {
            return 0;
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public boolean isPersistent() {
            return false;
        }

        private ShowDialogAction() {
        }

        public void perform(MarketingConsentContract.View view) {
            view.showDialog();
        }

        @Override // com.dradatro.android.mvp.view.proxy.ViewProxy.Action
        public void apply(Object obj) {
            perform((MarketingConsentContract.View) obj);
        }
    }

    @Override // com.dradatro.android.mvp.view.proxy.ViewProxy
    public Object getView() {
        return getContractView();
    }

    /**
     * Returns the proxy itself, so the presenter's calls land in dispatch rather than on a real
     * view.
     */
    public MarketingConsentContract.View getContractView() {
        return this;
    }

    @Override // com.dradatro.android.marketingconsent.MarketingConsentContract.View
    public void showDialog() {
        dispatch(new ShowDialogAction());
    }

    @Override // com.dradatro.android.marketingconsent.MarketingConsentContract.View
    public void exit() {
        dispatch(new ExitAction());
    }
}
