/*
 * Binds a CoordinatorLayout screen made of an included toolbar layout and a RecyclerView, and
 * keeps the toolbar's own binding as a child. Dirty state lives in two places, this class's
 * mDirtyFlags and the child binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also forward to the child. The only observed field is local field 0, the
 * included toolbar binding, whose changes set bit 0x1.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListWithToolbarBinding extends ListWithToolbarBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in total; the include call says the root at slot 0 contains the
        // layout named include_toolbar_binding, whose binding goes into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_binding"},
            new int[] {1},
            new int[] {com.dradatro.android.balance.lite.R.layout.include_toolbar_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(android.support.v7.preference.R.id.list, 2);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    // pending rebind flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public ListWithToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting array is: [0] the CoordinatorLayout, [1] the ToolbarDataBinding of the
        // include, [2] the RecyclerView found by the list id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListWithToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observed field, index 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1
            , (app.ui.ToolbarDataBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 from onContentChanged is
                // replaced by 0x2; either way the value is nonzero, and the child is invalidated
                // too so both rebind.
                mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked as well, so a toolbar change still pending there keeps this true
        // even after this binding's own flags are cleared.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same lifecycle owner as its
        // parent.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other localFieldId, and any fieldId other than 0 in onContentChanged,
                // returns false and the change is not recorded.
                return onContentChanged((app.ui.ToolbarDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(app.ui.ToolbarDataBinding ContentToolbarDataBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: flags 0 become 0x1, so hasPendingBindings turns true and the
                        // next executeBindings resets them to 0.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags have been reset.
        executeBindingsOn(contentBinding);
    }
}
