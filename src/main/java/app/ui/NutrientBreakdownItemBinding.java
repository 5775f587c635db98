package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The face of the include_macro_nutrient_breakdown_item row binding that the food detail binding uses: it sets the formatter, the
 * amount and the premium flag as model, amount and loading. ItemDetailBinding declares the same variables as
 * viewModel, value and expanded, so these setters hand over to those.
 */
public abstract class NutrientBreakdownItemBinding extends ViewDataBinding {

    protected NutrientBreakdownItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable NumberFormatter viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setValue(@Nullable Double value);

    public abstract void setLabel(@Nullable String label);

    public abstract void setExpanded(boolean expanded);

    /** The formatter (variable formatter). */
    public void setModel(@Nullable NumberFormatter model) {
        setViewModel(model);
    }

    /** The amount (variable value). */
    public void setAmount(@Nullable Double amount) {
        setValue(amount);
    }

    /** The premium flag (variable isPremiumUser). */
    public void setLoading(boolean loading) {
        setExpanded(loading);
    }
}
