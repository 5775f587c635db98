/*
 * Binds a layout given as an array of roots to the four views of MetricTilesBaseBinding, all
 * located by tag since viewIds is null. It holds no variables, so its only state is a dirty flag
 * that construction sets and executeBindings clears, and no values are written to the views here.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ViewChartLegendBinding extends app.ui.MetricTilesBaseBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public ViewChartLegendBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includes, viewIds));
    }
    private ViewChartLegendBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots do not follow parameter order: slot 0 is the background, 2 the title, 3 the value
        // and 1 the amount text; four slots cover indices 0 to 3.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.background.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        // setRootTag(roots) stores this binding on every root after the tags used for mapping have
        // been cleared.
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
