/*
 * Declares the bindable state of a nutrient percent row and leaves each setter abstract for a
 * subclass, while the getters read the protected fields back. The fields start null, or false for
 * mExpanded, until a setter runs.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base of the binding of include_micro_nutrient_percent_item: a label, a percent value formatted
 * by the view model, an expand state and a click listener.
 */
public abstract class SummaryItemBase extends NutrientPercentItemBinding {
    @Bindable
    protected NumberFormatter mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Boxed so it can be null, which a primitive double could not hold.
     */
    @Bindable
    protected Double mValue;
    @Bindable
    protected String mLabel;
    @Bindable
    protected boolean mExpanded;

    /**
     * localFieldCount is passed up unchanged; it is the number of observable fields the subclass
     * watches.
     */
    protected SummaryItemBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable NumberFormatter viewModel);

    @Nullable
    public NumberFormatter getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setValue(@Nullable Double value);

    @Nullable
    public Double getValue() {
        return mValue;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return mExpanded;
    }
}
