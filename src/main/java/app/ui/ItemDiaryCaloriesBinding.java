/*
 * Binds the diary calories item layout to the fifteen view fields of DiaryCaloriesBaseBinding,
 * with no data variables. The public constructor has mapBindings fill a sixteen-slot array from
 * the root view, with slot 0 for the root and slots 1 to 15 from the static id table. The private
 * constructor casts each slot to its view type. The dirty flag only records that a rebind is
 * pending, and executeBindings clears it without writing to any view.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class ItemDiaryCaloriesBinding extends DiaryCaloriesBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot that view takes in the bindings array. The casts in the private
        // constructor depend on these numbers, so changing one means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_left, 1);
        sViewsWithIds.put(R.id.image_right, 2);
        sViewsWithIds.put(R.id.calories_view, 3);
        sViewsWithIds.put(R.id.macro_nutrients, 4);
        sViewsWithIds.put(R.id.burned_calories_container_anchor, 5);
        sViewsWithIds.put(R.id.burned_calories_container, 6);
        sViewsWithIds.put(R.id.burned_calories_text, 7);
        sViewsWithIds.put(R.id.diary_sport_activity_notification_anchor, 8);
        sViewsWithIds.put(R.id.diary_sport_activity_notification, 9);
        sViewsWithIds.put(R.id.image_burned_calories_notification, 10);
        sViewsWithIds.put(R.id.diary_sport_activity_notification_title, 11);
        sViewsWithIds.put(R.id.diary_sport_activity_notification_text, 12);
        sViewsWithIds.put(R.id.diary_sport_activity_notification_close, 13);
        sViewsWithIds.put(R.id.diary_sport_activity_notification_triangle, 14);
        sViewsWithIds.put(R.id.diary_sport_activity_notification_triangle_anchor, 15);
    }

    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags;

    public ItemDiaryCaloriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 16 is one more than the highest slot in the id table, which leaves slot 0
        // for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemDiaryCaloriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (Space) bindings[5], (TextView) bindings[7], (CaloriesCircleView) bindings[3], (ConstraintLayout) bindings[9], (Space) bindings[8], (ImageButton) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TriangleView) bindings[14], (Space) bindings[15], (CircleBackgroundImageView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[2], (MacroNutrientsView) bindings[4]);
        // Setting every bit marks everything dirty; invalidateAll then replaces this with bit 1.
        this.dirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags the root view with this
        // binding so the binding can be found from it later.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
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
            // The flags are read and zeroed under the same lock that invalidateAll takes, so a
            // flag set concurrently is not lost. With no variables, there is nothing else to bind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
