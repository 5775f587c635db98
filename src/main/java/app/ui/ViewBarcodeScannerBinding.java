/*
 * Binds a layout given as an array of root views to a SurfaceView, a BarcodeOverlayView and a
 * caption TextView, found by tag in slots 0 to 2 and stored in ViewBarcodeScannerBinding2. Since
 * it has no variables, the dirty flag only records a pending first pass, set at construction and
 * cleared by executeBindings.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ViewBarcodeScannerBinding extends ViewBarcodeScannerBinding2  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public ViewBarcodeScannerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includes, viewIds));
    }
    private ViewBarcodeScannerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is passed as the single root the base class expects, while setRootTag(roots)
        // below records the binding on every root.
        super(bindingComponent, roots[0], 0
            , (android.view.SurfaceView) bindings[0]
            , (app.ui.BarcodeOverlayView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // All three views are located by tag because viewIds is null, so each tag is cleared once
        // the view has been mapped.
        this.surface.setTag(null);
        this.overlay.setTag(null);
        this.caption.setTag(null);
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
