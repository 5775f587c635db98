/*
 * Binds the undo row to ConstraintBaseBinding's button and layout, with no data variables.
 * mapBindings fills a two-slot array: slot 0 holds the root ConstraintLayout and slot 1 the button
 * with the undo id.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dradatro.android.balance.lite.R;

public class ItemUndoBinding extends ConstraintBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonUndo, 1);
    }

    private long dirtyFlags;

    public ItemUndoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemUndoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes into the superclass's public root field, so the tag cleared on the next line
        // belongs to the layout root.
        super(bindingComponent, root, 0, (StyledButton) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending, and bit 1 is the only flag this binding
            // uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // executeBindings only takes and clears the flags under the lock; there is no data to
            // push into the button or the layout.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
