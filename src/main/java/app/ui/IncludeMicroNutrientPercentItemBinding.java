/*
 * Binds an expandable row from the same five inputs as the breakdown row. Each setter stores its
 * input, sets one bit in mDirtyFlags and requests a rebind, and executeBindings updates only the
 * views whose bits are set. The second text view shows formatAmountOrPercent(value, true) and the
 * first shows the label. The expanded flag decides root clickability and which of the text and
 * image views is shown. A root click ends in onItemClick, which calls the current click listener.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class IncludeMicroNutrientPercentItemBinding extends SummaryItemBase implements BindingClickListener.OnItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * There is one bit per input, from 0x1 formatter through 0x10 expanded, plus 0x20 for a full
     * refresh. invalidateAll in the constructor overwrites the -1L start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public IncludeMicroNutrientPercentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeMicroNutrientPercentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new BindingClickListener(this, 1);
        // Forces the first executeBindings to fill every view, even when no setter has been called
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout lacks. A value of the wrong type throws
        // ClassCastException, and null for id 23 fails when it is unboxed for setExpanded.
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((NumberFormatter) variable);
        }
        else if (16 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setValue((Double) variable);
        }
        else if (21 == variableId) {
            setLabel((String) variable);
        }
        else if (23 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.NumberFormatter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the view update to executeBindings, so several setters called in a
        // row are applied together in one pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable Double Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a concurrent setter's bit for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.NumberFormatter viewModelValue = mViewModel;
        android.view.View.OnClickListener clickListenerValue = mClickListener;
        java.lang.Double valueValue = mValue;
        boolean valueNull = false;
        java.lang.String labelValue = mLabel;
        boolean expandedExpandedBoolean = mExpanded;
        String viewModelFormatAmountOrPercentValue = null;
        boolean expandedBoolean = false;

        // The mask 0x25 matches formatter, value or full refresh. For example, setting only the
        // formatter gives 0x1, which misses 0x24, so valueNull is not recomputed and the
        // visibility call is also skipped, while the text is reformatted.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {

                    // read value != null
                    valueNull = (valueValue) != (null);
            }

                // A null formatter leaves the text null, which clears the second text view.
                if (viewModelValue != null) {
                    // read viewModel.formatAmountOrPercent(value, true)
                    viewModelFormatAmountOrPercentValue = viewModelValue.formatAmountOrPercent(valueValue, true);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    // read !expanded
                    expandedBoolean = !expandedExpandedBoolean;
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // valueNull holds value != null, so the adapter receives true when there is a
                // value.
                app.ui.BindingAdaptersKt2.setVisibility(this.mboundView0, valueNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // setOnClick also sets clickability to !expanded. Expanded true makes the root
                // unclickable and passes true for the text view and false for the image view.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback0, expandedBoolean);
                app.ui.BindingAdaptersKt2.setVisibility(this.mboundView2, expandedExpandedBoolean);
                app.ui.BindingAdaptersKt2.setVisibility(this.mboundView3, expandedBoolean);
        }
        // The label is read on every pass but written only when 0x28 matches, meaning the label
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x28L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labelValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFormatAmountOrPercentValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View eventTarget) {
        boolean androidUtilPatternsWebUrlCharSeqLength0 = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        androidUtilPatternsWebUrlCharSeqLength0 = (clickListener) != (null);
        // Because mClickListener is read at click time, bit 0x2 drives no view update. With no
        // listener set, the click is dropped.
        if (androidUtilPatternsWebUrlCharSeqLength0) {
            clickListener.onClick(eventTarget);
        }
    }
}
