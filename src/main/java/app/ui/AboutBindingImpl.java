/*
 * Concrete binding for the about screen. It finds the views by id, assigns them to the inherited
 * fields and keeps a dirty flag. No variables are bound, so executeBindings only clears that flag.
 * The static block fills the id-to-slot map that the public constructor passes to mapBindings, and
 * the private constructor casts each slot to its field type.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class AboutBindingImpl
        extends AboutBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is not in the map
     * and holds the root ScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ScrollView rootScrollView;

    public AboutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Seven slots: index 0 for the root and 1 to 6 for the ids registered in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private AboutBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot order differs from argument order. For example, the view with id version sits in
        // slot 2 and is passed as the last argument, which the base class stores in version.
        super(component, view, 0, (TextView) objects[5], (TextView) objects[6], (TextView) objects[4], (ImageView) objects[1], (TextView) objects[3], (TextView) objects[2]);
        dirtyFlags = -1L;
        rootScrollView = (ScrollView) objects[0];
        rootScrollView.setTag(null);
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
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.image_logo, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.version, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.rna_version, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.concept_design_development, 4);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.about_help_url, 5);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.about_visit_dradatro, 6);
    }
}
