package app.ui;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.common.ProjectConfiguration;

import java.util.List;

/**
 * The app's login configuration: client credentials from the project configuration, email,
 * Facebook and Google sign-in, marketing consent asked at registration.
 */
public class BalanceAppStartConfigImpl extends AppStartConfig2 {

    @Override
    public String getClientSecret() {
        return ProjectConfiguration.getInstance().getClientSecret();
    }

    @Override
    public String getLoginClientId() {
        return ProjectConfiguration.getInstance().getLoginClientId();
    }

    @Override
    public int getLogoRes() {
        return com.dradatro.android.balance.lite.R.drawable.ic_nutrition;
    }

    @Override
    public boolean isSocialLoginEnabled() {
        return true;
    }

    @Override
    public boolean isFacebookEnabled() {
        return true;
    }

    @Override
    public boolean isGoogleEnabled() {
        return true;
    }

    /** After the login a goal the user set in the tour before it is handed over to the user. */
    @Override
    public List<AppStartAction> getLoginProviders() {
        List<AppStartAction> actions = super.getLoginProviders();
        actions.add(new UpdateWeightGoalAction(BalanceApplication.get(WeightGoalRepository.class)));
        return actions;
    }

    @Override
    public boolean isSmartLockEnabled() {
        return false;
    }

    @Override
    public boolean isMarketingConsentRequired() {
        return true;
    }
}
