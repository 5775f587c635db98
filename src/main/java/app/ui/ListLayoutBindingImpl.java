/*
 * Concrete binding for the list layout, built from an array of root views rather than a single
 * root. mapBindings gets no id map, so both views are found through their binding tags. No
 * variables are bound, and the dirty flag only tracks pending rebinds.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ListLayoutBindingImpl
        extends ListLayoutBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    public ListLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] views) {
        // Two slots: the RecyclerView lands at index 0 and the EmptyStateView at index 1.
        this(component, views, ViewDataBinding.mapBindings(component, views, 2, sIncludes, sViewsWithIds));
    }

    private ListLayoutBindingImpl(DataBindingComponent component, View[] views, Object[] objects) {
        super(component, views[0], 0, (EmptyStateView) objects[1], (RecyclerView) objects[0]);
        dirtyFlags = -1L;
        // Both views carry the binding tags that mapBindings used. The tags are cleared once the
        // views are captured, and setRootTag then marks every root in the array.
        header.setTag(null);
        recyclerView.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
