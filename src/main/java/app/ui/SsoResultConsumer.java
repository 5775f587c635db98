/*
 * Passes each SsoCheckResult, observed on the main thread, to LoginPresenter.handleSsoResult.
 */
package app.ui;

import io.reactivex.functions.Consumer;

class SsoResultConsumer implements Consumer<SsoCheckResult> {
    private final LoginPresenter presenter;

    public SsoResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SsoCheckResult ssoCheckResult) {
        presenter.handleSsoResult(ssoCheckResult);
    }
}
