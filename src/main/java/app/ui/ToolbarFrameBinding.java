/*
 * Binds a frame layout that includes a toolbar layout and exposes a container frame. The included
 * toolbar has its own binding; this binding forwards invalidation, pending-binding checks and the
 * lifecycle owner to it, and on each pass runs the toolbar's bindings after clearing its own dirty
 * mask. The toolbar is local field 0, and an all-fields change on it sets bit 0x1 here.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.dradatro.android.balance.lite.BR;

public class ToolbarFrameBinding extends ToolbarFrameBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    // runtime fields
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root in slot 0 includes the toolbar layout at slot 1; the container,
        // found by its plain id, goes to slot 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[] {1}, new int[] {R.layout.include_toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public ToolbarFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarFrameBinding(DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // One local field is reserved so that changes in the included toolbar binding are reported
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) boundingLayouts[2]
            , (ToolbarDataBinding) boundingLayouts[1]
            );
        this.rootLayout = (FrameLayout) boundingLayouts[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the toolbar rebind fully along with this layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers waiting on this binding
        // also wait for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarDataBinding Toolbar, int fieldId) {
        // Only a notification covering all fields marks this binding dirty; a change to a single
        // toolbar field is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        executeBindingsOn(toolbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
