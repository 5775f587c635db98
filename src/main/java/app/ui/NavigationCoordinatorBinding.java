/*
 * Binding for a coordinator root holding a content frame, a card view, a bottom navigation bar and
 * a floating action button, all resolved by id. With no includes, variables or observed fields,
 * invalidateAll sets one dirty bit and requestRebind schedules a pass. executeBindings clears that
 * bit without touching any view.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dradatro.android.balance.lite.R;

public class NavigationCoordinatorBinding extends AbstractNavigationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 4 must match the casts in the private constructor; slot 0 is the root.
        viewsWithIds.put(R.id.content, 1);
        viewsWithIds.put(R.id.balance_navigation_container, 2);
        viewsWithIds.put(R.id.navigation, 3);
        viewsWithIds.put(R.id.fab_track, 4);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = ~0l;

    public NavigationCoordinatorBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size is 5: the root plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NavigationCoordinatorBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The card view at slot 2 is the view with id balance_navigation_container; the navigation
        // bar itself is slot 3.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.support.design.widget.FloatingActionButton) bindings[4]
                , (NavigationBottomBar) bindings[3]
        );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the single invalidate bit.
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
        // Every id and value is accepted without being stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is all a pass does, and it ends hasPendingBindings reporting true.
            this.dirtyFlags = 0;
        }
    }
}
