/*
 * Abstract login configuration supplied by the Application: from() takes the application context,
 * requires it to implement AppStartConfigProvider2 and returns its getLoginConfig(). Subclasses
 * must supply the client credentials, the logo and the feature switches; the remaining getters
 * return defaults that subclasses can override.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Application;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.FractionRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.marketingconsent.MarketingConsentModel;

import java.util.ArrayList;
import java.util.List;

public abstract class AppStartConfig2 {
    public final int requestCode = -1;

    @NonNull
    public static AppStartConfig2 from(Context context) {
        Application rtApplication = (Application) context.getApplicationContext();
        if (rtApplication instanceof AppStartConfigProvider2) {
            return ((AppStartConfigProvider2) rtApplication).getLoginConfig();
        }

        // An application that does not implement AppStartConfigProvider2 makes from() fail here
        // instead of returning null, which keeps its @NonNull contract.
        throw new RuntimeException("Application does not implement AppStartConfigProvider interface");
    }

    @ColorRes
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @FractionRes
    public int getLogoTopMarginPercentRes() {
        return R.fraction.login_logo_top_margin_percent;
    }

    public abstract String getClientSecret();

    public abstract String getLoginClientId();

    @DrawableRes
    public int getBackgroundDrawableRes() {
        return R.color.white;
    }

    public String getCustomTitle() {
        return "";
    }

    @StringRes
    public int getTitleRes() {
        // Returns -1 in place of a string resource id by default; subclasses override it to supply
        // a real one.
        return -1;
    }

    @StringRes
    public int getSubtitleRes() {
        return -1;
    }

    @DrawableRes
    public abstract int getLogoRes();

    public abstract boolean isSocialLoginEnabled();

    public abstract boolean isFacebookEnabled();

    public abstract boolean isGoogleEnabled();

    /**
     * Builds a new list on each call, holding a single UsersMePostLoginAction bound to the
     * RtApplication instance; subclasses override it to change the actions.
     */
    public List<AppStartAction> getLoginProviders() {
        List<AppStartAction> actions = new ArrayList<>(1);
        actions.add(new UsersMePostLoginAction(RtApplication.getInstance()));
        return actions;
    }

    public boolean isRemindMeLaterEnabled() {
        return false;
    }

    public String getTrackingSource() {
        return "not_defined";
    }

    public MarketingConsentModel getMarketingConsentModel() {
        // No consent model by default; callers get null unless a subclass overrides this.
        return null;
    }

    public abstract boolean isSmartLockEnabled();

    public abstract boolean isMarketingConsentRequired();
}
