/*
 * Declares the data binding type for item_promotion_view and exposes its PromotionCompactView as
 * header. The static helpers inflate or bind that layout through DataBindingUtil and return the
 * binding the library creates for it.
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
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_promotion_view: a compact promotion view as a list item.
 */
public abstract class HeaderViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final PromotionCompactView header;

    /**
     * localFieldCount goes straight to ViewDataBinding; header is the PromotionCompactView the
     * subclass finds in the layout.
     */
    protected HeaderViewBaseBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, PromotionCompactView header) {
        super(bindingComponent, _root, localFieldCount);
        this.header = header;
    }

    @NonNull
    public static HeaderViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<HeaderViewBaseBinding>inflate(inflater, R.layout.item_promotion_view, root, attachToRoot);
    }

    @NonNull
    public static HeaderViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent and never attaches the view.
        return DataBindingUtil.<HeaderViewBaseBinding>inflate(inflater, R.layout.item_promotion_view, null, false);
    }

    public static HeaderViewBaseBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_promotion_view for DataBindingUtil to
        // return a matching binding.
        return DataBindingUtil.<HeaderViewBaseBinding>bind(view);
    }
}
