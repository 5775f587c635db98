package app.ui;

import app.ui.IY;

/**
 * Routes each SSO check result to LoginPresenter.handleSsoResult.
 */
class SsoResultConsumer implements IY<SsoCheckResult> {
    private final LoginPresenter presenter;

    public SsoResultConsumer(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SsoCheckResult ssoCheckResult) {
        presenter.handleSsoResult(ssoCheckResult);
    }
}
