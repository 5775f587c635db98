/*
 * Binds the "what's new" button layout, which declares no variables. The static table maps the
 * four view ids to slots 1 to 4, mapBindings fills the slot array, and the private constructor
 * casts each slot into its field. The dirty-flag methods keep the usual invalidate-and-rebind
 * cycle, but executeBindings only clears the flags.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class WhatsNewButtonsBindingImpl extends WhatsNewButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold got-it, container, left and right. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.fragment_whats_new_got_it_button, 1);
        sViewsWithIds.put(R.id.fragment_whats_new_left_right_button_container, 2);
        sViewsWithIds.put(R.id.fragment_whats_new_left_button, 3);
        sViewsWithIds.put(R.id.fragment_whats_new_right_button, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WhatsNewButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WhatsNewButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 1 got-it, slot 3 left, slot 2
        // container, slot 4 right.
        super(bindingComponent, root, 0
            , (StyledButton) bindings[1]
            , (StyledButton) bindings[3]
            , (LinearLayout) bindings[2]
            , (StyledButton) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit. It replaces the all-ones start value from the field
            // initializer.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables, nothing is stored, and true is returned for any id.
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
            // Read and cleared under the lock, so hasPendingBindings reports false after this pass
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
