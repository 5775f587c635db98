/*
 * Data binding for a layout whose ConstraintLayout root holds an overflow image and two text
 * views. mapBindings fills 4 slots: slot 0 is the root and slots 1 to 3 come from sViewsWithIds.
 * The private constructor hands those views to DataBindingBase, and invalidateAll schedules the
 * first rebind. No variables or observed fields exist, so binding only clears the dirty flag.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class GoalItemBinding extends DataBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes in the bindings array; title is slot 2 and text_goal_name is
        // slot 3.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.image_view_overflow, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.title, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.text_goal_name, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // runtime flags
    private long dirtyFlags = -1L;

    public GoalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots means the root plus the three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (text_goal_name) is passed before slot 2 (title) to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a rebind as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the lock that invalidateAll also takes, so a pending
        // state is cleared atomically.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
