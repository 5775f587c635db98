/*
 * Data binding base for the item_empty_state layout, holding its EmptyStateView. The static
 * inflate and bind methods go through DataBindingUtil, which returns the concrete binding for that
 * layout.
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
 * Base of the binding of item_empty_state: an empty state view as a list item.
 */
public abstract class BaseCustomViewBinding extends ViewDataBinding {
    @NonNull
    public final EmptyStateView customView;

    protected BaseCustomViewBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, EmptyStateView customView) {
        super(bindingComponent, _root, localFieldCount);
        this.customView = customView;
    }

    @NonNull
    public static BaseCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller chooses the parent and whether the view is attached. The parent, when given,
        // supplies the layout params of the inflated root.
        return DataBindingUtil.<BaseCustomViewBinding>inflate(inflater, R.layout.item_empty_state, root, attachToRoot);
    }

    @NonNull
    public static BaseCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the caller must add it to a
        // parent itself.
        return DataBindingUtil.<BaseCustomViewBinding>inflate(inflater, R.layout.item_empty_state, null, false);
    }

    public static BaseCustomViewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_empty_state layout for a binding of this
        // type to come back.
        return DataBindingUtil.<BaseCustomViewBinding>bind(view);
    }
}
