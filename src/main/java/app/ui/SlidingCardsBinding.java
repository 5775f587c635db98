/*
 * Binding for a merge layout. With no single root, mapBindings receives the array of top-level
 * views and returns the title and the cards list in slots 0 and 1, which are exposed as public
 * fields. Every root is tagged with this binding. The layout has no variables, so the dirty flag
 * only marks a pending rebind: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it under the lock.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Binds view_sliding_cards, a merge layout of a title above the cards list. The layout has no
 * variables.
 */
public class SlidingCardsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is given, so both views are taken from their positions in the bindings array
        // rather than looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    // one bit per variable, then 0x1L: everything invalidated
    private long mDirtyFlags = -1L;

    public SlidingCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 2 is the length of the bindings array, one slot per bound view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private SlidingCardsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A merge layout has no root of its own, so the first top-level view is passed to
        // ViewDataBinding as the root.
        super(bindingComponent, roots[0], 0);
        this.titleView = (TextView) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        // The array overload tags each top-level view, so the binding can be found from either the
        // title or the list.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single everything-dirty bit, since no variable has a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
