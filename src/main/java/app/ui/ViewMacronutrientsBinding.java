/*
 * Binds a layout given as an array of roots: three LinearLayout sections found by tag in slots 0
 * to 2, and twelve views found by resource id in slots 3 to 14, three progress bars and nine text
 * views, which go to WeightSummaryBinding. It declares no variables, so after construction the
 * dirty flag only marks one pending pass that executeBindings clears without touching any view.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ViewMacronutrientsBinding extends WeightSummaryBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array; with the highest slot at 14, mapBindings
        // must be asked for 15 slots.
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_carbs, 3);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_amount_carbs, 4);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_recommended_amount_carbs, 5);
        viewIds.put(com.dradatro.android.balance.lite.R.id.progressBar_carbs, 6);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_protein, 7);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_amount_protein, 8);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_recommended_amount_protein, 9);
        viewIds.put(com.dradatro.android.balance.lite.R.id.progressBar_protein, 10);
        viewIds.put(com.dradatro.android.balance.lite.R.id.textView_fat, 11);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_amount_fat, 12);
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_recommended_amount_fat, 13);
        viewIds.put(com.dradatro.android.balance.lite.R.id.progressBar_fat, 14);
    }
    // views
    @NonNull
    private final LinearLayout carbsLayout;
    @NonNull
    private final LinearLayout proteinLayout;
    @NonNull
    private final LinearLayout fatLayout;

    public ViewMacronutrientsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, includes, viewIds));
    }
    private ViewMacronutrientsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the WeightSummaryBinding constructor, not slot order: the bars go in as
        // carbs 6, fat 14, protein 10; the amounts as 4, 12, 8; then text_carbs 3 and text_protein
        // 7; the recommended amounts 5, 13, 9; and textView_fat 11 last.
        super(bindingComponent, roots[0], 0
            , (ProgressBarView) bindings[6]
            , (ProgressBarView) bindings[14]
            , (ProgressBarView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Only the three layouts, which are not listed in viewIds, have their tags cleared; views
        // looked up by id keep their tags.
        this.carbsLayout = (android.widget.LinearLayout) bindings[0];
        this.carbsLayout.setTag(null);
        this.proteinLayout = (android.widget.LinearLayout) bindings[1];
        this.proteinLayout.setTag(null);
        this.fatLayout = (android.widget.LinearLayout) bindings[2];
        this.fatLayout.setTag(null);
        // setRootTag(roots) stores this binding on every root view, while the super constructor
        // received only roots[0] as its root.
        setRootTag(roots);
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
