package app.ui;

import android.content.Context;

import com.dradatro.android.balance.features.paywall.PaywallContract;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/dradatro/android/balance/features/paywall/PaywallInteractor;", "Lcom/dradatro/android/balance/features/paywall/PaywallContract$Interactor;", "()V", "paywallConfigProvider", "Lcom/dradatro/android/balance/features/paywall/data/config/PaywallConfigProvider;", "getPaywallConfig", "Lcom/dradatro/android/balance/features/paywall/data/config/StandardPaywallConfig;", "context", "Landroid/content/Context;", "reportPremiumSubscriptionViewToCrm", "", "trackPaywallView", "app_productionRelease"})
public final class PaywallInteractor implements PaywallContract.Interactor {
    private final PaywallConfigProvider paywallConfigProvider = new PaywallConfigProvider(null, null, 3, null);

    @Override
    public StandardPaywallConfig getPaywallConfig(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.paywallConfigProvider.getPaywallConfig(context);
    }

    @Override
    public void reportPremiumSubscriptionViewToCrm() {
        TrackingManager.sendEventWithDefaults$default(TrackingManager.INSTANCE, new PremiumSubscriptionViewEvent(), null, 2, null);
    }

    @Override
    public void trackPaywallView() {
        AdjustTracker.getInstance().trackPaywallView();
    }
}
