/*
 * An abstract binding for a layout with a header image above a LinearLayout of benefits; both
 * views are exposed as fields. The static inflate and bind methods go through DataBindingUtil,
 * which picks the concrete binding class for the layout. Callers therefore receive a subclass
 * instance typed as this base.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_premium_benefits_module_view: a header image above the list of
 * premium benefits.
 */
public abstract class PremiumBenefitsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerBackground;
    @NonNull
    public final LinearLayout premiumBenefits;

    /**
     * Subclasses pass in the views they found by id, in the order header image and then benefits
     * list.
     */
    protected PremiumBenefitsBaseBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, ImageView headerBackground, LinearLayout premiumBenefits) {
        super(bindingComponent, _root, localFieldCount);
        this.headerBackground = headerBackground;
        this.premiumBenefits = premiumBenefits;
    }

    @NonNull
    public static PremiumBenefitsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is also added to root.
        return DataBindingUtil.<PremiumBenefitsBaseBinding>inflate(inflater, R.layout.item_premium_benefits_module_view, root, attachToRoot);
    }

    @NonNull
    public static PremiumBenefitsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is inflated detached, and the caller adds it somewhere itself.
        return DataBindingUtil.<PremiumBenefitsBaseBinding>inflate(inflater, R.layout.item_premium_benefits_module_view, null, false);
    }

    public static PremiumBenefitsBaseBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.<PremiumBenefitsBaseBinding>bind(view);
    }
}
