/*
 * Binds the weight info layout to SearchResultBinding's eight views, with no data variables.
 * mapBindings fills an eight-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 7
 * come from the id table. The private constructor casts each slot to the type that the superclass
 * constructor expects at that position.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class ItemWeightInfoBinding extends SearchResultBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values are slot indices, and the constructor passes them in the order 3, 5, 0, 1, 7, 6,
        // 4, 2. A renumbered id must therefore also be moved in that call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_current_value, 1);
        sViewsWithIds.put(R.id.text_weight_to_go, 2);
        sViewsWithIds.put(R.id.imageViewArrow, 3);
        sViewsWithIds.put(R.id.text_weight_target, 4);
        sViewsWithIds.put(R.id.label_current, 5);
        sViewsWithIds.put(R.id.text_unit_info, 6);
        sViewsWithIds.put(R.id.text_goal_value, 7);
    }

    private long dirtyFlags;

    public ItemWeightInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemWeightInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the arrow id, is the only ImageView. Slot 0, the root, becomes the superclass's
        // rootLayout, whose tag is cleared next.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. It keeps hasPendingBindings true until executeBindings
            // zeroes it.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
