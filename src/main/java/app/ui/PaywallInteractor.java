/*
 * Meets the paywall's data and tracking needs by delegating. The config comes from a provider, a
 * subscription-view event goes through the tracking manager, and the paywall view is reported to
 * the attribution tracker.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.paywall.PaywallContract;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallInteractor implements PaywallContract.Interactor {
    /**
     * Mask 3 is binary 11, so the provider's first two constructor parameters take their defaults.
     */
    private final PaywallConfigProvider paywallConfigProvider = new PaywallConfigProvider(null, null, 3, null);

    @Override
    public StandardPaywallConfig getPaywallConfig(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.paywallConfigProvider.getPaywallConfig(context);
    }

    @Override
    public void reportPremiumSubscriptionViewToCrm() {
        // Mask 2 makes the event's second parameter take its default, so only the event itself is
        // supplied.
        TrackingManager.sendEvent$default(TrackingManager.INSTANCE, new PremiumSubscriptionViewEvent(), null, 2, null);
    }

    @Override
    public void trackPaywallView() {
        AdjustTracker.getInstance().trackPaywallView();
    }
}
