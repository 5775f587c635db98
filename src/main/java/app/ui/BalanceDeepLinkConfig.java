/*
 * Deep-link configuration for the balance hosts. It names the hosts it accepts, the ordered
 * navigators that route a link, and a default MainActivity intent. It also supplies a listener
 * that logs each link and hands the link's query to tracking before the default handling runs. The
 * application context given to the constructor is used only to build the default intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradatro.android.balance.deeplinking.BalanceDeepLinkHandler;
import com.dradatro.android.balance.features.profile.deeplink.BalanceProfileDeepLinkHandler;


public final class BalanceDeepLinkConfig implements DeepLinkConfig {
    private final android.content.Context appContext;
    
    @org.jetbrains.annotations.NotNull()
    public static final app.ui.BalanceDeepLinkConfig.Companion Companion = new app.ui.BalanceDeepLinkConfig.Companion();
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public DeepLinkListener findHandler(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        // An anonymous subclass changes only onBeforeDeepLink; its result is whatever the default
        // callbacks return, so this override never blocks a link by itself.
        return new DefaultDeepLinkingCallbacks(activity) {
            @java.lang.Override()
            public boolean onBeforeDeepLink(android.net.Uri uri, android.net.Uri contentUri) {
                LogFacade.d("BalanceDeepLinkConfig", "on open DeepLink: " + uri + " with content " + contentUri);
                // Passes the encoded query of the content URI, or null when there is no content
                // URI, to the tracker together with true.
                AdjustTracker.getInstance().handleDeeplink(contentUri != null ? contentUri.getEncodedQuery() : null, true);
                return super.onBeforeDeepLink(uri, contentUri);
            }
        };
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String[] getHosts() {
        // Both hosts share the same routes, listener and default intent.
        return new java.lang.String[]{"balance", "balance-benefits"};
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.content.Intent getDefaultIntent() {
        android.content.Intent intent = new android.content.Intent(appContext, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
        // stacking a new copy on top; the extra marks the launch as coming from a deep link.
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extraIsDeepLink", true);
        return intent;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public BaseNavigator[] getRoutes(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // The navigators are created fresh on each call with the caller's context, in this order;
        // the friends handler is given a main-screen navigation for the news feed tab.
        return new BaseNavigator[]{new BalanceDeepLinkHandler(context), new BalanceProfileDeepLinkHandler(context),
                FriendsHelper.createDeepLinkHandler(context, new MainScreenNavigation(MealTab.NEWS_FEED))};
    }
    
    public BalanceDeepLinkConfig(@org.jetbrains.annotations.NotNull()
    android.content.Context appContext) {
        super();
        this.appContext = appContext;
    }
    
    /**
     * Has no members, and its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
