/*
 * Data binding for a layout whose FrameLayout root holds a circular progress view, a spacer and
 * three text views. The public constructor asks mapBindings for 6 slots: slot 0 is the root and
 * slots 1 to 5 are the views registered in sViewsWithIds. The private constructor passes those
 * views to ViewBindingBase in that class's own argument order. With no variables or observed
 * fields, binding only moves the dirty flag between set and clear.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class CaloriesBinding extends ViewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the bindings array; for example text_calories goes to
        // slot 3 and is passed as the first TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.circular_progress, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.top_spacer, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.text_calories, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.text_calories_description, 4);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.text_total_calories_consumed, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    // runtime flags
    private long dirtyFlags = -1L;

    public CaloriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots means the root plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CaloriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange, which observes nothing; the spacer at slot 2 is
        // passed last, after the three text views.
        super(bindingComponent, root, 0
                , (com.dradatro.android.balance.ui.views.circularprogress.CircleProgressView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks a rebind as pending until executeBindings clears
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Reads and clears the flags under the same lock invalidateAll uses, so hasPendingBindings
        // reports false afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
