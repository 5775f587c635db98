/*
 * Passes the flow controller's Boolean result, observed on the main thread, to
 * LoginPresenter.onServerCheck.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class ServerResultConsumer implements Consumer<Boolean> {
    private final LoginPresenter presenter;

    public ServerResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean t) throws Exception {
        presenter.onServerCheck(t);
    }
}
