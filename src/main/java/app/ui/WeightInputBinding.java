/*
 * Binds a ConstraintLayout weight entry screen with a headline, an EditText, a
 * ScrollableAmountPicker, a unit RecyclerView, a container and a spacer view, and hands them to
 * WeightInputBindingBase. mapBindings fills a seven-slot array from the id table. The private
 * constructor casts the slots into the base's order and then schedules the first rebind. There are
 * no variables or observed fields.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WeightInputBinding extends WeightInputBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.spacing_top, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.content_container, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.target_weight_headline, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.value, 4);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.ruler, 5);
        // The list_units view lands in slot 6 and becomes the unitsList field; the value view in
        // slot 4 becomes valueInput.
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.list_units, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout constraintRoot;
    // pending rebind flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public WeightInputBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0 plus the six ids mapped to 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeightInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: 2, 6, 5, 1, 3, 4;
        // swapping two casts of compatible types would still compile but attach the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (app.ui.ScrollableAmountPicker) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.constraintRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the rebind it schedules finds every view in place.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, matching the zero local field count passed to the base.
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
}
