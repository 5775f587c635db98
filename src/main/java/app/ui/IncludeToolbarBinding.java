/*
 * Binds the toolbar layout. mapBindings fills two slots, the constructor hands the toolbar to
 * ToolbarDataBinding and keeps the app bar root, and with no variables to write, executeBindings
 * only clears the dirty flags.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dradatro.android.balance.lite.R;

/**
 * Binds include_toolbar_binding: the app bar root in slot 0 and the toolbar, found by its id, in
 * slot 1. The layout has no variables.
 */
public class IncludeToolbarBinding extends ToolbarDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is the only view found by id, and the root takes slot 0, which is why two
        // slots are passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    private final AppBarLayout mboundView0;
    // 0x1: everything invalidated
    private long mDirtyFlags = -1L;

    public IncludeToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which leaves onFieldChange nothing to do.
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        this.mboundView0 = (AppBarLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root, so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flag set here keeps hasPendingBindings true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use, so it sees
            // their latest flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to write, the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
