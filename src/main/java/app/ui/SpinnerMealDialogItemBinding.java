/*
 * Binds a LinearLayout row made of a circle icon and a label, both located by resource id through
 * viewIds, and exposes them via ActionLabelBinding. With no variables or expressions, its only
 * state is the dirty flag: construction sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether that has happened yet.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class SpinnerMealDialogItemBinding extends app.ui.ActionLabelBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids map to slot indices in the array mapBindings returns; slot 0 is kept for the root,
        // which is why three slots are requested.
        viewIds.put(com.dradatro.android.balance.lite.R.id.image, 1);
        viewIds.put(com.dradatro.android.balance.lite.R.id.label, 2);
    }
    // views
    @NonNull
    private final LinearLayout root;

    public SpinnerMealDialogItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private SpinnerMealDialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleIconView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared; icon and label were found by id rather than by tag, so
        // their tags are left as they are.
        this.root = (android.widget.LinearLayout) bindings[0];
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
