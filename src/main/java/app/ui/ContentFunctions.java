package app.ui;

import android.content.Context;

import com.dradatro.android.content.react.modules.ContentModule;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006J&\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u00042\u0006\u0010\r\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u000bJ\u000e\u0010\u000f\u001a\u00020\b2\u0006\u0010\u0010\u001a\u00020\u0011\u00a8\u0006\u0012"}, d2 = {"Lcom/dradatro/android/content/util/commons/ContentFunctions;", "", "()V", "getCurrentBundleVersion", "", "context", "Landroid/content/Context;", "reset", "", "sendUserPurchasedPremiumEvent", "paidContractSince", "", "status", "validFrom", "validTo", "setUseDeveloperSupport", "useDeveloperSupport", "", "content_release"})
public class ContentFunctions {
    public final String getCurrentBundleVersion() {
        DradatroReactManager reactManager = DradatroReactManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(reactManager, "DradatroReactManager.getInstance()");
        BundleManager bundleManager = reactManager.getBundleManager();
        if (bundleManager != null) {
            ContentBundle bundle = bundleManager.getBundle();
            if (bundle != null) {
                String version = bundle.getVersion();
                if (version != null) {
                    return version;
                }
            }
        }
        return "";
    }

    public final String getCurrentBundleVersion(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        DradatroReactManager reactManager = DradatroReactManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(reactManager, "DradatroReactManager.getInstance()");
        BundleManager bundleManager = reactManager.getBundleManager();
        if (bundleManager != null) {
            ContentBundle bundle = bundleManager.getBundle();
            if (bundle != null) {
                String version = bundle.getVersion();
                if (version != null) {
                    return version;
                }
            }
        }
        return "";
    }

    public final void sendUserPurchasedPremiumEvent(long j, String str, long j2, long j3) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        ContentModule.sendEventUserPurchasedPremium(j, str, j2, j3);
    }
}
