/*
 * An abstract data-binding class for the include_divider layout. Both inflate overloads pass that
 * layout id to DataBindingUtil, and the one-argument form uses no parent and does not attach. bind
 * wraps a view that was already inflated.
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
 * Base of the binding of include_divider, a single divider view.
 */
public abstract class DividerBinding extends ViewDataBinding {

    protected DividerBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount) {
        super(bindingComponent, _root, localFieldCount);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<DividerBinding>inflate(inflater, R.layout.include_divider, root, attachToRoot);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<DividerBinding>inflate(inflater, R.layout.include_divider, null, false);
    }

    /**
     * Takes a view already inflated from include_divider and returns its binding.
     */
    public static DividerBinding bind(@NonNull View view) {
        return DataBindingUtil.<DividerBinding>bind(view);
    }
}
