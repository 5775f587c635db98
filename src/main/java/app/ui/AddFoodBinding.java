/*
 * Binds the add-food form: the constructor resolves six view slots, passes the form views and an
 * included toolbar binding to the superclass, and then forces a first full bind. A change reported
 * by the toolbar binding sets bit 0 of dirtyFlags, and invalidateAll sets bit 1. executeBindings
 * clears both bits and then runs the toolbar binding's pending work, so parent and child rebind
 * together.
 */
package app.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dradatro.android.balance.lite.R;

public class AddFoodBinding extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray indexByViewId;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2, so the binding
     * counts as pending from the start.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 0 includes the toolbar layout, whose binding fills slot 1; the view ids
        // below fill slots 2 to 5.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{1}, new int[]{R.layout.include_toolbar_binding});
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.food_name_input_layout, 2);
        indexByViewId.put(R.id.food_name, 3);
        indexByViewId.put(R.id.calories_input_layout, 4);
        indexByViewId.put(R.id.calories, 5);
    }

    public AddFoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-element array indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, indexByViewId));
    }

    private AddFoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextInputEditText) bindings[5], (LinearLayout) bindings[0],
                (FontTextInputLayout) bindings[4], (TextInputEditText) bindings[3], (FontTextInputLayout) bindings[2],
                (ToolbarDataBinding) bindings[1]);
        // Clears the tag that mapBindings read to find this view, then records this binding on the
        // root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar binding here means one call on the form rebinds both.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleFieldChange((ToolbarDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleFieldChange(ToolbarDataBinding object, int fieldId) {
        // Only field id 0 from the toolbar binding counts; any other id returns false and sets no
        // bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change arriving during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
    }
}
