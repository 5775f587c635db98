/*
 * Forwards UserHelper's refresh result to RegistrationHelper.onUserHelperDone, which decides
 * whether to report success.
 */
package app.ui;

import com.dradatro.android.user.UserHelper;

class RegistrationHelperCallback implements UserHelper.UserDataCallback {

    private final RegistrationHelper helper;

    public RegistrationHelperCallback(RegistrationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onUserDataRefreshed(boolean success) {
        helper.onUserHelperDone(success);
    }
}
