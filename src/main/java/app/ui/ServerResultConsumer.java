package app.ui;

import app.ui.IY;

/**
 * Passes the flow controller's Boolean result on to LoginPresenter.onServerCheck.
 */
class ServerResultConsumer implements IY<Boolean> {
    private final LoginPresenter presenter;

    public ServerResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean t) throws Exception {
        presenter.onServerCheck(t);
    }
}
