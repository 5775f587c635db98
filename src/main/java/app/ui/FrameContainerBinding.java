/*
 * Binding for a layout whose only view is its root frame container. It has no includes, no views
 * looked up by id and no variables, so a binding pass only clears the flag set by invalidateAll.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FrameContainerBinding extends AbstractFrameContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = ~0l;

    public FrameContainerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There is one slot, the root, which becomes the container; both lookup tables are null
        // because nothing beyond the root is resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private FrameContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed local fields; onFieldChange below returns false for every input.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        // The root doubles as the container, so its layout tag is cleared here before this binding
        // becomes the root tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole effect of a pass; hasPendingBindings then reports
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
