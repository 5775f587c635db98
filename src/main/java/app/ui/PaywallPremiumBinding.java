/*
 * Data-binding class for the paywall item layout. It takes the root FrameLayout and the
 * PaywallView from the bindings array by index, and tracks changes to the model variable in a
 * dirty-flag word guarded by the binding's own lock. Setting the model, through setModel or
 * through setVariable with BR.model, stores it, marks it dirty and asks for a rebind.
 * executeBindings then takes the flags and clears them.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Binds item_paywall. The paywall view is set up by the item; the model is kept for readers of
 * the binding.
 */
public class PaywallPremiumBinding extends ItemPaywallBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is where mapBindings places the view with this id, and the private constructor
        // casts that slot to PaywallView.
        sViewsWithIds.put(R.id.paywall_view, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // one bit per variable, then 0x2L: everything invalidated
    private long mDirtyFlags = -1L;

    public PaywallPremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the root FrameLayout and slot 1 the
        // paywall view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PaywallPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PaywallView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs with the current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only the model variable is known here; any other id returns false, which tells the
        // caller nothing was set.
        if (BR.model == variableId) {
            setModel((PaywallModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PaywallModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x1 is the model's flag. The lock keeps this OR from racing with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step, so a change made after this point sets a flag
            // that the next pass will see and that hasPendingBindings will report.
            mDirtyFlags = 0;
        }
        PaywallModel model = mModel;
    }
}
