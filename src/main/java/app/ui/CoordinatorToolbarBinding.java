/*
 * Concrete binding for a coordinator layout that holds a frame container and an included toolbar.
 * The public constructor resolves three views from the inflated tree, passes them to the base
 * class and schedules a first binding pass. Two dirty bits are tracked: 0x1 for a change reported
 * by the toolbar include and 0x2 for a full invalidation. executeBindings clears both bits and
 * then runs the include's pending bindings, so the toolbar refreshes in the same pass.
 */
package app.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dradatro.android.balance.lite.R;

public class CoordinatorToolbarBinding extends AbstractContainerToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are three binding slots: 0 is the root coordinator, 1 the toolbar include and 2
        // the container. setIncludes states that the include inside slot 0 is filled from
        // include_toolbar_binding into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
                , new String[]{"include_toolbar_binding"}
                , new int[]{1}
                , new int[]{R.layout.include_toolbar_binding});
        viewsWithIds = new SparseIntArray();
        // The container is found by id and stored at slot 2, which the private constructor casts
        // to FrameLayout.
        viewsWithIds.put(android.support.design.R.id.container, 2);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    // umbrella flag for modified data bindings
    private long dirtyFlags = ~0l;

    public CoordinatorToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks root and returns an array of size 3, indexed by the slot numbers
        // above, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CoordinatorToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar include, handled as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (ToolbarDataBinding) bindings[1]
        );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout placed on the root view; setRootTag then stores this binding
        // as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty straight away, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so an earlier 0x1 bit is folded into this full
            // invalidation.
            dirtyFlags = 0x2l;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's dirty state counts too, because this binding's pass drives it.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: every id and value, null included, is ignored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar include; any other id reports no change.
                return onToolbarChanged((ToolbarDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarDataBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0x1; other field ids return false and trigger no
                    // rebind.
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a change flagged during the pass
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the toolbar include's pending bindings as part of this pass.
        executeBindingsOn(toolbarInclude);
    }
}
