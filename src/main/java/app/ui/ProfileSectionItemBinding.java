/*
 * Binds the profile section layout, which has no variables. The constructor finds the views once
 * through mapBindings, using the id table built in the static block, and hands them to
 * ProfileSectionBinding. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings later resets the flag, and hasPendingBindings reads that flag, so it stays true
 * until a bind pass has run.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class ProfileSectionItemBinding extends ProfileSectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // Each id gets its slot in the five-entry mapBindings array. Slot 0 is not in this table;
        // it holds the root container, found by its binding tag.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.premium_badge, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.text, 4);
    }

    public ProfileSectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private ProfileSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: textView takes slot 4 (R.id.text) and titleView
        // takes slot 3 (R.id.title).
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (CropImageView) bindings[1], (CropImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // The root container was found by its binding tag, and clearing the tag removes that
        // marker from the view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
