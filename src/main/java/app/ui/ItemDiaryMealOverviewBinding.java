/*
 * Binds the diary meal overview row to MealRowBaseBinding's six views, with no data variables.
 * mapBindings fills a seven-slot array from the root view. Slot 0 holds the root FrameLayout and
 * slots 1 to 6 come from the id table. The private constructor casts the slots in the superclass's
 * parameter order, not in slot order.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class ItemDiaryMealOverviewBinding extends MealRowBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from row content (1) to the action button (6). The superclass takes the action
        // button first, so the cast list reads 6, 2, 1, 3, 5, 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_content, 1);
        sViewsWithIds.put(R.id.image_meal, 2);
        sViewsWithIds.put(R.id.text_meal_calories, 3);
        sViewsWithIds.put(R.id.text_meal_name, 4);
        sViewsWithIds.put(R.id.text_meal_description, 5);
        sViewsWithIds.put(R.id.button_action, 6);
    }

    @NonNull
    private final FrameLayout root;
    private long dirtyFlags;

    public ItemDiaryMealOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDiaryMealOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (CircleIconView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        // The root FrameLayout is kept in a private field because the base class exposes only the
        // row's inner views. Its tag is cleared before setRootTag links the root view to this
        // binding.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. Any nonzero value keeps hasPendingBindings true.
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
            // Clearing the flag is all executeBindings does, so hasPendingBindings turns false
            // after one pass.
            this.dirtyFlags = 0;
        }
    }
}
