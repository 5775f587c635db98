package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradatro.android.balance.deeplinking.BalanceDeepLinkHandler;
import com.dradatro.android.balance.features.profile.deeplink.BalanceProfileDeepLinkHandler;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0013\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0016\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u001b\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00062\u0006\u0010\u000f\u001a\u00020\u0003H\u0016\u00a2\u0006\u0002\u0010\u0010J\b\u0010\u0011\u001a\u00020\u0012H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {"Lcom/dradatro/android/balance/deeplinking/BalanceDeepLinkConfig;",
        "Lcom/dradatro/android/deeplinking/DeepLinkConfig;", "appContext", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getAppKeywords", "", "", "()[Ljava/lang/String;", "getDeepLinkCallbacks",
        "Lcom/dradatro/android/common/deeplinking/DefaultDeepLinkingCallbacks;", "activity", "Landroid/app/Activity;",
        "getDeepLinkHandlers", "Lcom/dradatro/android/deeplinking/engine/DeepLinkHandler;", "context",
        "(Landroid/content/Context;)[Lcom/dradatro/android/deeplinking/engine/DeepLinkHandler;",
        "getDeepLinkLaunchIntent", "Landroid/content/Intent;", "Companion", "app_productionRelease"})
public final class BalanceDeepLinkConfig implements DeepLinkConfig {
    private final android.content.Context appContext;
    
    @org.jetbrains.annotations.NotNull()
    public static final app.ui.BalanceDeepLinkConfig.Companion Companion = new app.ui.BalanceDeepLinkConfig.Companion();
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public DefaultDeepLinkingCallbacks getDeepLinkCallbacks(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        return new DefaultDeepLinkingCallbacks(activity) {
            @java.lang.Override()
            public boolean onBeforeDeepLink(android.net.Uri uri, android.net.Uri contentUri) {
                LogFacade.d("BalanceDeepLinkConfig", "on open DeepLink: " + uri + " with content " + contentUri);
                DeepLinkTracker.getInstance().trackDeepLink(contentUri != null ? contentUri.getQuery() : null, true);
                return super.onBeforeDeepLink(uri, contentUri);
            }
        };
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String[] getAppKeywords() {
        return new java.lang.String[]{"balance", "balance-benefits"};
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.content.Intent getDeepLinkLaunchIntent() {
        android.content.Intent intent = new android.content.Intent(appContext, MainActivity.class);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extraIsDeepLink", true);
        return intent;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public DeepLinkHandler[] getDeepLinkHandlers(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        return new DeepLinkHandler[]{new BalanceDeepLinkHandler(context), new BalanceProfileDeepLinkHandler(context),
                DeepLinkHandlerFactory.createHandler(context, new MainScreenNavigation(MainScreen.NEWS_FEED))};
    }
    
    public BalanceDeepLinkConfig(@org.jetbrains.annotations.NotNull()
    android.content.Context appContext) {
        super();
        this.appContext = appContext;
    }
    
    @kotlin.Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"}, d2 = {"Lcom/dradatro/android/balance/deeplinking/BalanceDeepLinkConfig$Companion;",
            "", "()V", "EXTRA_DEEPLINK", "", "TAG", "app_productionRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
