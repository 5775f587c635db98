/*
 * Concrete binding for the barcode scanner screen. The static id map and mapBindings place the
 * views into five slots, and the private constructor casts them into the inherited fields. No
 * variables are bound, so the dirty flag only records whether a rebind was requested since the
 * last executeBindings.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class BarcodeScannerBindingImpl
        extends BarcodeScannerBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    public BarcodeScannerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the root FrameLayout at index 0 and the four ids of the static block at 1 to
        // 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private BarcodeScannerBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (BarcodeScannerView) objects[1], (FrameLayout) objects[0], (EmptyStateView) objects[2], (ProgressBar) objects[3], (Toolbar) objects[4]);
        dirtyFlags = -1L;
        // The root is the container field itself, so its tag is cleared here rather than through a
        // separate root field.
        container.setTag(null);
        setRootTag(view);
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
            // Returns false only after executeBindings has reset the flag to zero and nothing has
            // called invalidateAll since.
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
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.barcode_scanner, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.error_state, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.progress, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.toolbar, 4);
    }
}
