/*
 * Binds a layout whose root LinearLayout holds two TextViews, position and text. Both are exposed
 * as public fields for callers to fill. No variables are declared, so the binding's only state is
 * one dirty flag. The constructor maps the three views, tags the root and invalidates everything,
 * and executeBindings only clears the flag.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Binds list_item_numeric: a number beside a text. The layout has no variables.
 */
public class PositionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        // Slots 1 and 2 hold the two text views and slot 0 the root, which is why mapBindings
        // below gets a count of 3.
        sViewsWithIds.put(R.id.text, 2);
    }
    @NonNull
    public final TextView position;
    @NonNull
    public final TextView text;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // one bit per variable, then 0x1L: everything invalidated
    private long mDirtyFlags = -1L;

    public PositionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PositionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.position = (TextView) bindings[1];
        this.text = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L marks a full rebind as pending; requestRebind then schedules executeBindings.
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
        // The flags are read and zeroed under the same lock as invalidateAll; no views are set,
        // since callers fill the text views through the fields.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
