/*
 * Binds a distance picker layout with a LinearLayout root and four children, passing them to
 * DetailBaseBinding. The children are a major and a minor CircleStatView, each paired with a
 * TextView unit label. Views are mapped once through mapBindings at construction. The root is then
 * tagged with this binding, and invalidateAll requests a rebind. No variables or observed fields
 * exist, so executeBindings only clears the dirty flag.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DistancePickerBinding extends DetailBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps the layout's view ids to their binding indices
    static {
        // Odd indices 1 and 3 are the pickers and even indices 2 and 4 their unit labels, matching
        // the casts in the private constructor.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.major_distance_number_picker, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.major_distance_number_picker_unit, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.minor_distance_number_picker, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.minor_distance_number_picker_unit, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public DistancePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at index 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DistancePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleStatView) bindings[1], (TextView) bindings[2], (CircleStatView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout's own tag from the root before setRootTag puts this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero flag, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock shared with invalidateAll. There
            // are no values to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
