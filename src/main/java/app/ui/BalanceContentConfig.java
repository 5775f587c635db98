package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.newrelic.agent.android.NewRelic;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.friends.FriendsConfiguration;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\n\u0018\0 !2\u00020\u0001:\u0001!B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\u0006H\u0016J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\u0006H\u0016J\b\u0010\u000b\u001a\u00020\u0006H\u0016J\u0018\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016J\u0010\u0010\u0012\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0010\u0010\u0013\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0012\u0010\u0014\u001a\u00020\r2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0006H\u0016J\u0010\u0010\u0016\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0016J\u0010\u0010\u0019\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0018\u0010\u001a\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u001b\u001a\u00020\u0018H\u0016J.\u0010\u001c\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\b\u0010\u001d\u001a\u0004\u0018\u00010\u00062\b\u0010\u001e\u001a\u0004\u0018\u00010\u00062\b\u0010\u001f\u001a\u0004\u0018\u00010\u0006H\u0016J\b\u0010 \u001a\u00020\u0018H\u0016\u00a8\u0006\""}, d2 = {"Lcom/dradatro/android/balance/features/newsfeed/BalanceContentConfig;", "Lcom/dradatro/android/content/util/commons/CommonContentConfig;", "app", "Landroid/app/Application;", "(Landroid/app/Application;)V", "getAppVersion", "", "getFlavorSecret", "getFriendsConfiguration", "Lcom/dradatro/android/friends/FriendsConfiguration;", "getHubsEndpoint", "getWebPortal", "handleDeeplink", "", "activity", "Landroid/app/Activity;", "uri", "Landroid/net/Uri;", "onContentDetailScreenClosed", "onContentDetailScreenOpened", "onRnaVersionUpdated", "rnaVersion", "onUserAuthError", "shouldShowNotificationInbox", "", "showFriendManagement", "showNativeProfile", "changeAvatar", "showPremiumBenefits", "benefitKey", "screenName", "triggerName", "usesDeprecatedDeeplinkLib", "Companion", "app_productionRelease"})
public final class BalanceContentConfig extends CommonContentConfig {
    private static final String TAG = "BalanceContentConfig";
    public static final Companion Companion = new Companion(null);

    public BalanceContentConfig(Application app) {
        super(app);
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    @Override
    public String getAppVersion() {
        return "1.11";
    }

    @Override
    public String getFlavorSecret() {
        String string = getApplication().getString(R.string.flavor_secret);
        Intrinsics.checkExpressionValueIsNotNull(string, "getApplication().getString(R.string.flavor_secret)");
        return string;
    }

    @Override
    public String getHubsEndpoint() {
        String hubsEndpoint = WebserviceUtils.getHubsEndpoint();
        Intrinsics.checkExpressionValueIsNotNull(hubsEndpoint, "WebserviceUtils.getHubsEndpoint()");
        return hubsEndpoint;
    }

    @Override
    public String getWebPortal() {
        String webPortal = WebserviceUtils.getWebPortal();
        Intrinsics.checkExpressionValueIsNotNull(webPortal, "WebserviceUtils.getWebPortal()");
        return webPortal;
    }

    @Override
    public FriendsConfiguration getFriendsConfiguration() {
        return FriendsHelper.createFriendsConfigWithDefaults$default(null, null, false, 7, null);
    }

    @Override
    public void onUserAuthError(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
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
        LogFacade.i(TAG, "Showing native user profile is deprecated");
    }

    @Override
    public void showPremiumBenefits(Activity activity, String benefitKey, String screenName, String triggerName) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        PaywallActivity.Companion.startPaywall((Context) activity, screenName, triggerName);
    }

    @Override
    public void onRnaVersionUpdated(String rnaVersion) {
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
        DeepLinkConfig deepLinkConfig = DeepLinkConfigHelper.retrieve((Context) activity);
        Intrinsics.checkExpressionValueIsNotNull(deepLinkConfig, "DeepLinkConfigHelper.retrieve(activity)");
        DeepLinkEngine.getInstance().dispatch(uri, deepLinkConfig.getHosts(), activity.getPackageName(), deepLinkConfig.getRoutes((Context) activity), deepLinkConfig.findHandler(activity));
        NavigationQueue.getInstance().proceed(activity);
    }

    @Override
    public void onContentDetailScreenClosed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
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

    @Override
    public boolean usesDeprecatedDeeplinkLib() {
        return false;
    }

    @Override
    public boolean shouldShowNotificationInbox() {
        return false;
    }

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/balance/features/newsfeed/BalanceContentConfig$Companion;", "", "()V", "TAG", "", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
