/*
 * Binds item_paywall, holding the paywall view and a PaywallModel variable. setModel is abstract,
 * so the concrete binding decides how a model reaches mModel and the views; getModel only returns
 * the current mModel.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_paywall: the paywall view and its model.
 */
public abstract class ItemPaywallBinding extends ViewDataBinding {
    @NonNull
    public final PaywallView paywallView;

    @Bindable
    protected PaywallModel mModel;

    protected ItemPaywallBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, PaywallView paywallView) {
        super(bindingComponent, _root, localFieldCount);
        this.paywallView = paywallView;
    }

    /**
     * The annotation allows null to be passed as the model.
     */
    public abstract void setModel(@Nullable PaywallModel model);

    public PaywallModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // attach the returned view.
        return DataBindingUtil.<ItemPaywallBinding>inflate(inflater, R.layout.item_paywall, root, attachToRoot);
    }

    @NonNull
    public static ItemPaywallBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<ItemPaywallBinding>inflate(inflater, R.layout.item_paywall, null, false);
    }

    public static ItemPaywallBinding bind(@NonNull View view) {
        return DataBindingUtil.<ItemPaywallBinding>bind(view);
    }
}
