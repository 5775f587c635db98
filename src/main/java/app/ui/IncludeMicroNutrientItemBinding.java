/*
 * Fills one nutrient row from five variables: a NumberFormatter, a click listener, the amount, the
 * label and the expanded flag. Each setter stores its value in the superclass field, ORs in its
 * own dirty bit, notifies the property and asks for a rebind. executeBindings then takes the flags
 * and, if any is set, writes the label and the formatted amount into the two text views and sets
 * the row's visibility and click behaviour. Several setters called in a row share one pass,
 * because their bits add up until it runs.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Binds include_micro_nutrient_item, a micro nutrient row of the food detail: the label and the
 * amount as the formatter writes it. A row without an amount is hidden.
 */
public class IncludeMicroNutrientItemBinding extends NutrientItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        // mapBindings puts the root frame in slot 0 and these two views in slots 1 and 2, which
        // the constructor hands to the superclass.
        sViewsWithIds.put(R.id.value, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // one bit per variable, then 0x20L: everything invalidated
    private long mDirtyFlags = -1L;

    public IncludeMicroNutrientItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeMicroNutrientItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the all-dirty bit, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids come from the generated BR table, and the expanded flag is set under the
        // isPremiumUser id; any other id returns false.
        if (BR.formatter == variableId) {
            setViewModel((NumberFormatter) variable);
        } else if (BR.handler == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.value == variableId) {
            setValue((Double) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.isPremiumUser == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NumberFormatter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bits are formatter 0x1, handler 0x2, value 0x4, label 0x8 and expanded 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formatter);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable Double value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // The expanded flag is announced under the isPremiumUser property, matching the id that
        // setVariable maps to it.
        notifyPropertyChanged(BR.isPremiumUser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NumberFormatter viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        Double value = mValue;
        String label = mLabel;
        boolean expanded = mExpanded;
        // Every view is refreshed when any bit is set, so the separate bits only decide whether a
        // pass does anything at all.
        if (dirtyFlags != 0) {
            // The amount shows only for premium users (expanded); otherwise the row is a tap target.
            String amountText = null;
            if (viewModel != null && expanded) {
                // With a formatter and expanded true, the value goes through formatAmountOrPercent
                // with false; otherwise amountText stays null and the value view gets null text.
                amountText = viewModel.formatAmountOrPercent(value, false);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, label);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, amountText);
            // A null value hides the row, while 0.0 still shows it.
            this.mboundView0.setVisibility(value != null ? View.VISIBLE : View.GONE);
            // Order matters: setOnClickListener with a listener makes the view clickable, so
            // setClickable must come after it. Expanded false with a listener gives a clickable
            // row; expanded true detaches the listener and sets clickable false.
            this.mboundView0.setOnClickListener(expanded ? null : clickListener);
            this.mboundView0.setClickable(!expanded && clickListener != null);
        }
    }
}
