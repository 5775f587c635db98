package app.ui;

import app.ui.IY;

/**
 * Routes every login result from the model to LoginPresenter.handleLoginResult.
 */
class LoginResultConsumer implements IY<LoginResult> {
    private final LoginPresenter presenter;

    public LoginResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(LoginResult loginResult) {
        presenter.handleLoginResult(loginResult);
    }
}
