/*
 * Binds a layout of a title, a divider and a top text view, where a boolean variable controls only
 * the top text view's visibility. setTopTextVisible stores the value, sets dirty bit 0x1 and
 * requests a rebind; executeBindings clears the mask under the lock and applies the visibility
 * when either bit is set.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.dradatro.android.balance.lite.BR;

public class TopTextBinding extends TopTextBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // runtime fields
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views carry plain ids, so all three are found by their tags in slots 0 to 2.
        sViewsWithIds = null;
    }

    public TopTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private TopTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] boundingLayouts) {
        // roots[0] is the binding root; the views are cast from slot 2 for the title, slot 1 for
        // the divider and slot 0 for the top text.
        super(bindingComponent, roots[0], 0
                , (TextView) boundingLayouts[2]
                , (View) boundingLayouts[1]
                , (TextView) boundingLayouts[0]
        );
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.topTextView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.topTextVisible == variableId) {
            // The Boolean is unboxed for the primitive setter, so the variable must be non-null.
            setTopTextVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopTextVisible(boolean TopTextVisible) {
        this.mTopTextVisible = TopTextVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topTextVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean TopTextVisible = mTopTextVisible;
        // Bit 0x2 from invalidateAll forces this on the first pass, so the visibility is applied
        // even before setTopTextVisible is called, using the default false.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt2.setVisibility(this.topTextView, TopTextVisible);
        }
    }
    // dirty flag
/* flag mapping
    flag 0 (0x1L): topTextVisible
    flag 1 (0x2L): null
flag mapping end*/
}
