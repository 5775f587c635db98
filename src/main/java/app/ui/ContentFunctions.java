/*
 * Reads the version of the currently loaded content bundle from the React manager singleton and
 * forwards premium-purchase events to the content module. Both version getters walk the same
 * chain: manager, bundle manager, bundle, version.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.content.react.modules.ContentModule;
import kotlin.jvm.internal.Intrinsics;

public class ContentFunctions {
    /**
     * Returns an empty string rather than null when the bundle manager, its bundle or the version
     * is missing; only a null singleton throws, through the Kotlin null check.
     */
    public final String getCurrentBundleVersion() {
        ReactManager reactManager = ReactManager.getInstance();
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

    /**
     * Gives the same result as the no-argument overload once context passes its non-null check.
     */
    public final String getCurrentBundleVersion(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        ReactManager reactManager = ReactManager.getInstance();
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
        // A null status throws here, before any event is sent.
        Intrinsics.checkParameterIsNotNull(str, "status");
        ContentModule.sendEventUserPurchasedPremium(j, str, j2, j3);
    }
}
