/*
 * Binds the calorie input row: the constructor maps three slots, which are the root LinearLayout,
 * the input field and the unit label. It passes the input and the label to the superclass and
 * keeps the root itself. Nothing is observed, so its only state is dirtyFlags: invalidateAll sets
 * it to 0x1 and executeBindings clears it.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class CaloriesInputBinding extends InputTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray indexByViewId;
    // views
    @NonNull
    private final LinearLayout root;
    /**
     * Every bit is set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // There are no included layouts; slot 0 is the root, which mapBindings finds without an id
        // entry.
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.calories_input, 1);
        indexByViewId.put(R.id.calories_unit, 2);
    }

    public CaloriesInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, indexByViewId));
    }

    private CaloriesInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is updated here, so a pending state ends at this point.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
