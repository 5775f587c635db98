/*
 * Binds a layout whose FrameLayout root holds one StyledButton, mapped by resource id into slot 1
 * and passed to CardBinding. It declares no variables or expressions, so its dirty flag only
 * tracks whether a first pass is pending: construction marks it dirty and requests a rebind, and
 * executeBindings just clears the flag.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemWeightUpdateBinding extends app.ui.CardBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The value 1 is the slot index in the bindings array, so mapBindings must be asked for at
        // least two slots, slot 0 being the root.
        viewIds.put(com.dradatro.android.balance.lite.R.id.fragment_dialog_set_goal_cta, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;

    public ItemWeightUpdateBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ItemWeightUpdateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StyledButton) bindings[1]
            );
        // Slot 0 is the root; its tag is cleared, then setRootTag stores this binding on it so the
        // binding can later be looked up from the view.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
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
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
