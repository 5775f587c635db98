/*
 * Holds the title view and the styled button of a header layout, along with the presenter bound to
 * it. Subclasses pass the views to the constructor and implement setItem, and getItem returns
 * whatever item holds.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the binding of view_compact_view_header: a title and a call-to-action button whose
 * clicks go to the bound presenter (variable ctaClickListener).
 */
public abstract class ButtonItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final StyledButton ctaButton;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected EmptyStateContract.BasePresenter item;

    protected ButtonItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            StyledButton ctaButton, TextView titleView) {
        // localFieldCount is how many observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.titleView = titleView;
    }

    /**
     * Null is accepted.
     */
    public abstract void setItem(@Nullable EmptyStateContract.BasePresenter item);

    @Nullable
    public EmptyStateContract.BasePresenter getItem() {
        return item;
    }
}
