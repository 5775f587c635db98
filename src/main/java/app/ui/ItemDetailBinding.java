/*
 * Declares the five bindable inputs of an expandable row as protected fields, each with an
 * abstract setter: label, click listener, expanded flag, nullable Double value and
 * NumberFormatter. IncludeMacroNutrientBreakdownItemBinding implements these setters to store the
 * value, mark it dirty and request a rebind.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemDetailBinding extends NutrientBreakdownItemBinding {

    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected NumberFormatter mViewModel;
    @Bindable
    protected Double mValue;
    @Bindable
    protected String mLabel;

    protected ItemDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setExpanded(boolean expanded);
    public abstract void setValue(@Nullable Double value);
    public abstract void setViewModel(@Nullable NumberFormatter viewModel);
}
