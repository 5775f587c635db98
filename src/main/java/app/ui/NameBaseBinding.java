/*
 * Abstract base binding for the item_unit layout, exposing its FrameLayout root and the name
 * TextView. The static inflate and bind methods go through DataBindingUtil, which returns the
 * concrete binding generated for that layout.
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
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_unit: the row (root) and the unit or serving name.
 */
public abstract class NameBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView name;

    protected NameBaseBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, FrameLayout root, TextView name) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.name = name;
    }

    @NonNull
    public static NameBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root straight away.
        return DataBindingUtil.<NameBaseBinding>inflate(inflater, R.layout.item_unit, root, attachToRoot);
    }

    @NonNull
    public static NameBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is neither attached nor given layout params from a container.
        return DataBindingUtil.<NameBaseBinding>inflate(inflater, R.layout.item_unit, null, false);
    }

    /**
     * For a view already inflated from item_unit.
     */
    public static NameBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.<NameBaseBinding>bind(view);
    }
}
