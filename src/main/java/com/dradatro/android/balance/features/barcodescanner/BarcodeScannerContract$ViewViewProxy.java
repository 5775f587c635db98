/*
 * Turns every call on the barcode scanner view into an action passed to ViewProxy.dispatch. Each
 * action carries an id and a persistent flag, which ViewProxy reads back through getId and
 * isPersistent. The presenter only ever holds this proxy, because getView returns it, so no screen
 * call reaches a real view except through Call.apply. Each lambda captures its call's arguments
 * when the call is made, so the action applies those values whenever it runs.
 */
package com.dradatro.android.balance.features.barcodescanner;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import app.ui.BalanceError;

// Forwards each view call as an action dispatched through the ViewProxy. Id 1 (persistent) groups
// the scanner, progress and error states; permission requests and finishing are replayed once.
public class BarcodeScannerContract$ViewViewProxy extends ViewProxy<BarcodeScannerContract.View> implements BarcodeScannerContract.View {
    /**
     * Returns the proxy itself, so whoever asks for the view gets the dispatching wrapper rather
     * than a concrete screen.
     */
    @Override
    public BarcodeScannerContract.View getView() {
        return this;
    }

    @Override
    public void startScanner() {
        dispatch(new Call(1, true, view -> view.startScanner()));
    }

    @Override
    public void stopScanner() {
        dispatch(new Call(1, true, view -> view.stopScanner()));
    }

    @Override
    public void requestCameraPermission() {
        dispatch(new Call(0, false, view -> view.requestCameraPermission()));
    }

    @Override
    public void showProgress() {
        dispatch(new Call(1, true, view -> view.showProgress()));
    }

    @Override
    public void showError(BalanceError error) {
        dispatch(new Call(1, true, view -> view.showError(error)));
    }

    @Override
    public void hideError() {
        dispatch(new Call(1, true, view -> view.hideError()));
    }

    @Override
    public void finishWithServingId(String servingId) {
        dispatch(new Call(0, false, view -> view.finishWithServingId(servingId)));
    }

    @Override
    public void finishWithoutResult() {
        dispatch(new Call(0, false, view -> view.finishWithoutResult()));
    }

    private interface ViewCall {
        void applyTo(BarcodeScannerContract.View view);
    }

    /**
     * This Action is not generic, so apply receives a plain Object and casts it; applying it to
     * anything other than a BarcodeScannerContract.View throws ClassCastException.
     */
    static class Call implements ViewProxy.Action {
        private final int id;
        private final boolean persistent;
        private final ViewCall call;

        private Call(int id, boolean persistent, ViewCall call) {
            this.id = id;
            this.persistent = persistent;
            this.call = call;
        }

        @Override
        public void apply(Object view) {
            call.applyTo((BarcodeScannerContract.View) view);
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
