/*
 * Binds a ConstraintLayout meal row made of a CircleIconView, two calorie TextViews and a
 * StyledButton, and passes them to MealBindingBase. mapBindings fills a five-slot array from the
 * id table. The private constructor then casts each slot into the base's parameter order and
 * schedules the first rebind. No variables or observed fields exist, so the dirty flag only moves
 * between 0x1 and zero.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MealBinding extends MealBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.image_meal, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.meal_calories, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.recommended_calories, 3);
        // The slots run from 1 to 4 in this order, which gives the array size 5 used below, with
        // the root at slot 0.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.copy_meal_button, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // pending rebind flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public MealBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MealBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters come in a different order from the slots: the copy button is slot 4
        // but the first view argument, and the icon is slot 1 but the second; a view of another
        // type at an id fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (app.ui.StyledButton) bindings[4]
            , (app.ui.CircleIconView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // mapBindings has already located the root, so its tag is cleared before setRootTag links
        // the root view to this binding.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled without storing anything.
        return true;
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
            // Resetting to zero under the lock makes hasPendingBindings false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
}
