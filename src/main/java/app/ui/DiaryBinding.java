/*
 * Binds the diary layout by looking up its root CoordinatorLayout and four child views once
 * through mapBindings and handing the children to DiaryBindingBase as public fields. No variables
 * or observed fields are declared, so the dirty flag only records whether a rebind is pending. The
 * constructor calls invalidateAll, which sets the flag and requests a rebind, and executeBindings
 * clears it without binding any values.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class DiaryBinding extends DiaryBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps the layout's view ids to their binding indices
    static {
        // Index 0 is left out because mapBindings puts the root there. Indices 1 to 4 must match
        // the casts in the private constructor.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.app_bar_diary, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.toolbar, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.list_days, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.pager_diary, 4);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1;

    public DiaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 covers the root plus the four mapped ids. A smaller count would leave
        // the private constructor reading past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[3], (ViewPager) bindings[4], (Toolbar) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Drops the tag the root carried from the layout before setRootTag stores this binding on
        // the root.
        this.coordinatorLayout.setTag(null);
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
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the id and value are ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change leads to a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets under the same lock as invalidateAll, so a concurrent invalidation is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
