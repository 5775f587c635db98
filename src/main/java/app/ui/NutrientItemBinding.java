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
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of include_micro_nutrient_item: the name and value of one micro nutrient.
 * Variables: formatter (viewModel), click listener, amount (value), label and the premium flag
 * (expanded).
 */
public abstract class NutrientItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView value;

    @Bindable
    protected NumberFormatter mViewModel;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected Double mValue;

    @Bindable
    protected String mLabel;

    @Bindable
    protected boolean mExpanded;

    protected NutrientItemBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, TextView name, TextView value) {
        super(bindingComponent, _root, localFieldCount);
        this.name = name;
        this.value = value;
    }

    public abstract void setViewModel(@Nullable NumberFormatter viewModel);

    public NumberFormatter getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setValue(@Nullable Double value);

    public Double getValue() {
        return mValue;
    }

    public abstract void setLabel(@Nullable String label);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return mExpanded;
    }

    /** The row's formatter under the name the detail binding uses (variable formatter). */
    public void setModel(@Nullable NumberFormatter model) {
        setViewModel(model);
    }

    /** The row's amount under the name the detail binding uses (variable value). */
    public void setAmount(@Nullable Double amount) {
        setValue(amount);
    }

    /** The premium flag (variable isPremiumUser) under the name the detail binding uses. */
    public void setLoading(boolean loading) {
        setExpanded(loading);
    }

    @NonNull
    public static NutrientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<NutrientItemBinding>inflate(inflater, R.layout.include_micro_nutrient_item, root, attachToRoot);
    }

    @NonNull
    public static NutrientItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<NutrientItemBinding>inflate(inflater, R.layout.include_micro_nutrient_item, null, false);
    }

    public static NutrientItemBinding bind(@NonNull View view) {
        return DataBindingUtil.<NutrientItemBinding>bind(view);
    }
}
