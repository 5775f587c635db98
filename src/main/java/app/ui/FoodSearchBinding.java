/*
 * Binds the food search screen: mapBindings fills twelve slots. The coordinator layout in slot 1
 * includes the dashboard layout, whose binding lands in slot 2, and the rest come from view ids.
 * The included binding is local field 0: a change it reports sets bit 0 of dirtyFlags, while
 * invalidateAll sets bit 1 and also invalidates the child. hasPendingBindings, setLifecycleOwner
 * and executeBindings cover the child as well, keeping parent and child in step.
 */
package app.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dradatro.android.balance.lite.R;

public class FoodSearchBinding extends FoodSearchBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray indexByViewId;
    // views
    @NonNull
    private final LinearLayout root;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1 is the parent of the included layout and slot 2 receives its binding; the ids
        // below fill slots 3 to 11.
        includedLayouts.setIncludes(1, new String[]{"content_dashboard"}, new int[]{2}, new int[]{R.layout.content_dashboard});
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.toolbar_container, 3);
        indexByViewId.put(com.dradatro.android.balance.lite.R.id.toolbar, 4);
        indexByViewId.put(R.id.query, 5);
        indexByViewId.put(R.id.progress_search_food, 6);
        indexByViewId.put(R.id.button_clear_search, 7);
        indexByViewId.put(R.id.searchSeparator, 8);
        indexByViewId.put(R.id.app_bar, 9);
        indexByViewId.put(R.id.app_bar_content, 10);
        indexByViewId.put(R.id.listHeaderControls, 11);
    }

    public FoodSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, indexByViewId));
    }

    private FoodSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[9], (FrameLayout) bindings[10],
                (ImageButton) bindings[7], (CoordinatorLayout) bindings[1], (ListLayoutBinding) bindings[2],
                (RecyclerView) bindings[11], (ProgressBar) bindings[6], (AutoCompleteTextView) bindings[5],
                (View) bindings[8], (Toolbar) bindings[4], (FrameLayout) bindings[3]);
        // The coordinator layout and the root both carried tags that mapBindings needed; clearing
        // them leaves only the root tag that setRootTag sets.
        this.coordinatorLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the dashboard binding here means one call on the parent rebinds the whole
        // screen.
        contentDashboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending even with this binding's flags at 0 if the included dashboard still has
        // work.
        if (contentDashboard.hasPendingBindings()) {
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
        // Passes the owner down so the included binding follows the same lifecycle.
        contentDashboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleDashboardChange((ListLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean handleDashboardChange(ListLayoutBinding object, int fieldId) {
        // Only field id 0 from the dashboard binding counts; any other id returns false and sets
        // no bit.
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
        // The flags are copied and reset under the lock, so a change arriving during the bind sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included dashboard binding's pending work after this binding's flags are
        // cleared.
        executeBindingsOn(contentDashboard);
    }
}
