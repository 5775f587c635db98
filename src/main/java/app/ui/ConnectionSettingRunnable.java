/*
 * Carries a provider number and a flag so that LoginModel.setFlag can run applyConnectionSetting
 * as an RxJava Action on whichever scheduler subscribes it.
 */
package app.ui;

import io.reactivex.functions.Action;

class ConnectionSettingRunnable implements Action {
    private final LoginModel loginModel;

    private final int connectionType;

    private final boolean enabled;

    public ConnectionSettingRunnable(LoginModel loginModel, int connectionType, boolean enabled) {
        this.loginModel = loginModel;
        this.connectionType = connectionType;
        this.enabled = enabled;
    }

    @Override
    public void run() throws Exception {
        loginModel.applyConnectionSetting(connectionType, enabled);
    }
}
