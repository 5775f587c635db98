/*
 * Passes each LoginResult, already moved to the main thread by LoginPresenter's subscription, to
 * handleLoginResult.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class LoginResultConsumer implements Consumer<LoginResult> {
    private final LoginPresenter presenter;

    public LoginResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(LoginResult loginResult) {
        presenter.handleLoginResult(loginResult);
    }
}
