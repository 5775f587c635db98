/*
 * Concrete binding for a configuration form rooted in a scroll view. It finds twelve child views
 * by id, hands them to the base class as typed fields and keeps the scroll view root itself. There
 * are no variables, includes or observed fields, so invalidateAll only sets the dirty flag and a
 * binding pass just clears it. No value is bound into any view.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.dradatro.android.balance.lite.R;

public class FsaDummyConfigBinding extends AbstractFsaDummyConfigBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is kept for the
        // root, so numbering starts at 1, and the constructor's casts must match these numbers.
        sViewsWithIds.put(R.id.dummy_fsa_total_results, 1);
        sViewsWithIds.put(R.id.dummy_fsa_max_results_per_page, 2);
        sViewsWithIds.put(R.id.dummy_fsa_delay_in_mills, 3);
        sViewsWithIds.put(R.id.search_response_items, 4);
        sViewsWithIds.put(R.id.search_response_empty, 5);
        sViewsWithIds.put(R.id.search_response_error, 6);
        sViewsWithIds.put(R.id.load_more_response_items, 7);
        sViewsWithIds.put(R.id.load_more_response_error, 8);
        sViewsWithIds.put(R.id.food_detail_response_item, 9);
        sViewsWithIds.put(R.id.food_detail_response_error, 10);
        sViewsWithIds.put(R.id.dummy_fsa_serving_unit_amount, 11);
        sViewsWithIds.put(R.id.save_fsa_dummy_config, 12);
    }
    @NonNull
    private final ScrollView rootScrollView;
    // umbrella flag for modified data bindings
    private long dirtyFlags = ~0l;

    public FsaDummyConfigBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is the root slot plus the twelve id slots; slot 12 is the highest index the array has
        // to hold.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private FsaDummyConfigBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order. For
        // example, the first EditText, delayInMillis, is slot 3 (id dummy_fsa_delay_in_mills),
        // while slot 1, total results, comes last among the text inputs.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[1]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.Button) bindings[12]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[4]
        );
        // Slot 0 is the root scroll view; its layout tag is cleared and this binding becomes the
        // root's tag.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since a full invalidation is the only reason to rebind.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There are no variables; any id and value are accepted and true is returned.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flag under the lock and does nothing more, since no view takes a bound
            // value.
            this.dirtyFlags = 0;
        }
    }
}
