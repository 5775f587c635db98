package app.ui;

import android.content.Context;
import android.view.View;

import com.dradatro.android.balance.features.paywall.PaywallContract;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 13}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\fH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e"}, d2 = {"Lcom/dradatro/android/balance/features/paywall/view/items/PaywallItem;", "Lcom/xwray/groupie/databinding/BindableItem;", "Lcom/dradatro/android/balance/lite/databinding/ItemPaywallBinding;", "purchaseCallback", "Lcom/dradatro/android/common/paywall/PurchaseCallback;", "paywallInteractor", "Lcom/dradatro/android/balance/features/paywall/PaywallContract$Interactor;", "(Lcom/dradatro/android/common/paywall/PurchaseCallback;Lcom/dradatro/android/balance/features/paywall/PaywallContract$Interactor;)V", "bind", "", "binding", "position", "", "getLayout", "app_productionRelease"})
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
        PaywallModel model = interactor.getPaywallModel(context);
        binding.paywallView.setup((PaywallViewData) model, purchaseCallback);
        binding.setModel(model);
        paywallInteractor.trackPaywallShown();
        paywallInteractor.onPaywallShown();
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
