/*
 * Binds a layout whose root is a LinearLayout holding a caption TextView and a DonutChartView, and
 * hands both views to BaseHeaderBinding. The public constructor has mapBindings collect the views
 * into a three-slot array. The private constructor casts each slot and schedules the first rebind.
 * No variables or observed fields are declared, so mDirtyFlags only moves between the single
 * invalidation bit and zero.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DonutCaptionBinding extends BaseHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings puts the view found with
        // that id; slot 0 holds the root.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.caption, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.donut_chart_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // pending rebind flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public DonutCaptionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the largest slot index plus one: root, caption and chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DonutCaptionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (app.ui.DonutChartView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits start value with 0x1 and schedules a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen under one lock, so an invalidateAll from another
            // thread lands either before the read or after the reset and is not lost.
            mDirtyFlags = 0;
        }
    }
}
