package app.ui;

import android.content.Context;
import android.view.View;

import com.dradatro.android.balance.features.paywall.PaywallContract;
import com.dradatro.android.common.paywall.PurchaseCallback;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaywallItem extends BindableItem<ItemPaywallBinding> {
    private final PurchaseCallback purchaseCallback;
    private final com.dradatro.android.balance.features.paywall.PaywallContract.Interactor paywallInteractor;
    
    @java.lang.Override()
    public int getLayout() {
        return com.dradatro.android.balance.lite.R.layout.item_paywall;
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    ItemPaywallBinding binding, int position) {
        PaywallContract.Interactor interactor = paywallInteractor;
        View root = binding.getRoot();
        Context context = root.getContext();
        PaywallModel model = interactor.getPaywallConfig(context);
        binding.paywallView.setup((PaywallViewData) model, purchaseCallback);
        binding.setModel(model);
        paywallInteractor.trackPaywallView();
        paywallInteractor.reportPremiumSubscriptionViewToCrm();
    }
    
    public PaywallItem(@org.jetbrains.annotations.NotNull()
    PurchaseCallback purchaseCallback, @org.jetbrains.annotations.NotNull()
    com.dradatro.android.balance.features.paywall.PaywallContract.Interactor paywallInteractor) {
        super();
        this.purchaseCallback = purchaseCallback;
        this.paywallInteractor = paywallInteractor;
    }
    
    // Bit 2 of defaultsMask selects the default interactor
    public PaywallItem(PurchaseCallback purchaseCallback, PaywallContract.Interactor paywallInteractor, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(purchaseCallback, (defaultsMask & 2) != 0 ? new PaywallInteractor() : paywallInteractor);
    }
}
