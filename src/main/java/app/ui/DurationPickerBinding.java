/*
 * Binds a duration picker layout with a LinearLayout root and three CircleStatView children, under
 * the hours, minutes and seconds picker ids, and hands the children to AbstractSummaryBinding.
 * Construction maps the views once and tags the root with this binding. It then marks the binding
 * dirty and requests a rebind. With no variables or observed fields, executeBindings only resets
 * the flag.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class DurationPickerBinding extends AbstractSummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps the layout's view ids to their binding indices
    static {
        // Indices 1 to 3 follow the argument order of the superclass call. Index 0 is reserved for
        // the root.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.hours_number_picker, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.minutes_number_picker, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.seconds_number_picker, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so a pending rebind is reported before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DurationPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids, read as indices 0 to 3 by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DurationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleStatView) bindings[1], (CircleStatView) bindings[2], (CircleStatView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can store this binding in its place.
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
            // Returns true for any nonzero flag, including -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is never checked, so true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no field changes ever request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps this in step with invalidateAll on other
            // threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
