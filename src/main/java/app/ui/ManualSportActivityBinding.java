/*
 * Binds the manual sport activity layout, exposing the toolbar include and the three input views
 * as public fields. Because the layout has no variables, its rebind pass only clears the dirty
 * bits and runs the include's pending bindings.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Binds fragment_manual_sport_activity: the included toolbar binding, the sport type and the inputs of
 * duration and calories. The layout has no variables.
 */
public class ManualSportActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. The toolbar include sits at slot 1 inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_binding"}, new int[] {1}, new int[] {R.layout.include_toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 take the sport type, duration and calories views that mapBindings finds by
        // id.
        sViewsWithIds.put(R.id.sport_type, 2);
        sViewsWithIds.put(R.id.duration, 3);
        sViewsWithIds.put(R.id.calories, 4);
    }
    @NonNull
    public final ToolbarDataBinding toolbar;
    @NonNull
    public final TextView sportType;
    @NonNull
    public final EditText duration;
    @NonNull
    public final EditText calories;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // one bit per variable, then 0x1L: everything invalidated
    private long mDirtyFlags = -1L;

    public ManualSportActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 5 slots in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ManualSportActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, served as field 0 by onFieldChange.
        super(bindingComponent, root, 1);
        // Each slot must hold the type it is cast to, or the cast throws ClassCastException.
        this.toolbar = (ToolbarDataBinding) bindings[1];
        this.sportType = (TextView) bindings[2];
        this.duration = (EditText) bindings[3];
        this.calories = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view after the root's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit: full invalidation.
            mDirtyFlags = 0x1L;
        }
        // Invalidating here also redoes the include's views in the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while the own bit is set or while the include has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Property 0 of local field 0 sets 0x1 and returns true so a rebind is scheduled;
                // anything else returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so a change during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no variables, the only work is the include's bindings.
        executeBindingsOn(toolbar);
    }
}
