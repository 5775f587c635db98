/*
 * Gives typed access to the divider view of the item_divider layout. The static inflate and bind
 * methods ask DataBindingUtil for the concrete binding of that layout and return it as this base
 * type.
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
 * Base of the binding of item_divider: the divider view inside its frame.
 */
public abstract class ItemDividerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    /**
     * Called by the concrete binding with the view it found in the layout; localFieldCount is
     * passed through unchanged to ViewDataBinding.
     */
    protected ItemDividerBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, View divider) {
        super(bindingComponent, _root, localFieldCount);
        this.divider = divider;
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemDividerBinding>inflate(inflater, R.layout.item_divider, root, attachToRoot);
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view group itself.
        return DataBindingUtil.<ItemDividerBinding>inflate(inflater, R.layout.item_divider, null, false);
    }

    public static ItemDividerBinding bind(@NonNull View view) {
        return DataBindingUtil.<ItemDividerBinding>bind(view);
    }
}
