/*
 * Holds a fixed acceptance state for the terms screen and reports acceptance through EventBus and
 * analytics.
 */
package app.ui;

import com.dradatro.android.login.termsofservice.TermsOfServiceContract;

import org.greenrobot.eventbus.EventBus;

public class TermsOfServiceModel implements TermsOfServiceContract.ConsentActions {

    private boolean accepted;

    TermsOfServiceModel(boolean acceptByDefault) {
        accepted = acceptByDefault;
    }

    @Override
    public void accept() {
        EventBus.getDefault().post(new LoginEvent("terms_of_service"));
        LoginAnalytics.INSTANCE.trackScreen("tos_pp");
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }

}
