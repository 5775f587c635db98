/*
 * Supplies the app-specific settings and callbacks that CommonContentConfig asks for. These cover
 * fixed version and feature flags, endpoint URLs and a default friends setup. The callbacks route
 * user actions to relogin, friends, paywall and deep-link handling. Most methods first reject a
 * null activity or uri through Kotlin's parameter checks, then delegate to a static helper or
 * singleton. For deep links, the engine dispatch always runs before the navigation queue is
 * advanced.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.newrelic.agent.android.NewRelic;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.friends.FriendsConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceContentConfig extends CommonContentConfig {
    private static final String TAG = "BalanceContentConfig";
    public static final Companion Companion = new Companion(null);

    public BalanceContentConfig(Application app) {
        super(app);
        // The null check runs after super(app), so a null app reaches the superclass constructor
        // before this throws.
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    @Override
    public String getAppVersion() {
        return "1.11";
    }

    @Override
    public String getFlavorSecret() {
        // The string is read from the application's resources on every call, and the not-null
        // check throws if the lookup yields null.
        String string = getApplication().getString(R.string.flavor_secret);
        Intrinsics.checkExpressionValueIsNotNull(string, "getApplication().getString(R.string.flavor_secret)");
        return string;
    }

    @Override
    public String getHubsEndpoint() {
        // Endpoint URLs are looked up fresh on each call, so a null result fails the not-null
        // check instead of reaching the caller.
        String hubsEndpoint = EndpointUrls.getHubsUrl();
        Intrinsics.checkExpressionValueIsNotNull(hubsEndpoint, "WebserviceUtils.getHubsEndpoint()");
        return hubsEndpoint;
    }

    @Override
    public String getWebPortal() {
        String webPortal = EndpointUrls.getWebPortalUrl();
        Intrinsics.checkExpressionValueIsNotNull(webPortal, "WebserviceUtils.getWebPortal()");
        return webPortal;
    }

    @Override
    public FriendsConfiguration getFriendsConfiguration() {
        // Under the Kotlin default-argument convention, mask 7 is binary 111, so all three leading
        // parameters take their defaults and the passed null, null, false are ignored.
        return FriendsHelper.createFriendsConfig$default(null, null, false, 7, null);
    }

    @Override
    public void onUserAuthError(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // An authentication error only schedules a relogin dialog on the given activity.
        SsoUiHelper.showReloginDialogAsync(activity);
    }

    @Override
    public void showFriendManagement(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        FriendsHelper.openFriendsActivity((Context) activity);
    }

    @Override
    public void showNativeProfile(Activity activity, boolean changeAvatar) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Only logs at info level; no screen is opened.
        LogFacade.i(TAG, "Showing native user profile is deprecated");
    }

    @Override
    public void showPremiumBenefits(Activity activity, String benefitKey, String screenName, String triggerName) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The paywall start receives the screen and trigger names along with the activity as
        // context.
        PaywallActivity.Companion.start((Context) activity, screenName, triggerName);
    }

    @Override
    public void onRnaVersionUpdated(String rnaVersion) {
        // A null version removes the monitoring attribute instead of setting a value, so a cleared
        // version does not stay attached.
        if (rnaVersion != null) {
            NewRelic.setAttribute("rt_rna_version", rnaVersion);
        } else {
            NewRelic.removeAttribute("rt_rna_version");
        }
    }

    @Override
    public void handleDeeplink(Activity activity, Uri uri) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // The config is fetched from the activity on each call; its hosts, routes and handler,
        // plus the package name, tell the engine how to match the uri.
        DeepLinkConfig deepLinkConfig = DeepLinkConfigHelper.getDeepLinkConfig2((Context) activity);
        Intrinsics.checkExpressionValueIsNotNull(deepLinkConfig, "DeepLinkConfigHelper.retrieve(activity)");
        DeepLinkEngine.getInstance().dispatch(uri, deepLinkConfig.getHosts(), activity.getPackageName(), deepLinkConfig.getRoutes((Context) activity), deepLinkConfig.findHandler(activity));
        // Runs after dispatch, so the queue is advanced only once the uri has been handed to the
        // engine.
        NavigationQueue.getInstance().proceed(activity);
    }

    @Override
    public void onContentDetailScreenClosed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Only activities implementing BottomBarVisibilityListener react; closing passes false as
        // the first argument and opening passes true, and other activities are ignored.
        if (activity instanceof BottomBarVisibilityListener) {
            ((BottomBarVisibilityListener) activity).onVisibilityChanged(false, false);
        }
    }

    @Override
    public void onContentDetailScreenOpened(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (activity instanceof BottomBarVisibilityListener) {
            ((BottomBarVisibilityListener) activity).onVisibilityChanged(true, false);
        }
    }

    /**
     * Both this flag and shouldShowNotificationInbox are fixed to false for this app.
     */
    @Override
    public boolean usesDeprecatedDeeplinkLib() {
        return false;
    }

    @Override
    public boolean shouldShowNotificationInbox() {
        return false;
    }

    /**
     * Stateless holder; the public constructor taking DefaultConstructorMarker just delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
