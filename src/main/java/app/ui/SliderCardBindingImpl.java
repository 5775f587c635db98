/*
 * Concrete binding for the slider card. The static block maps five view ids to slots 1 to 5, and
 * mapBindings fills a six-slot array with the root ConstraintLayout at slot 0. The private
 * constructor then casts each slot into the inherited fields. Nothing is bound to variables, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class SliderCardBindingImpl
        extends SliderCardBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SliderCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private SliderCardBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slots are reordered to match the base constructor. Slot 3, the calculation_mode switch,
        // goes first, and slot 1, the title view, goes last into titleText.
        super(component, view, 0, (SwitchCompat) objects[3], (StyledButton) objects[5], (TextView) objects[2], (ValueSliderView) objects[4], (TextView) objects[1]);
        // Starts with every bit set. invalidateAll, called at the end of the constructor, narrows
        // it to the single flag this binding uses.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) objects[0];
        // The root's binding tag is cleared after mapping, and setRootTag then marks the passed
        // view as this binding's root.
        rootLayout.setTag(null);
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
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.title, 1);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.recommendation_description, 2);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.calculation_mode, 3);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.slider_view, 4);
        sViewsWithIds.put(com.dradatro.android.balance.lite.R.id.cta, 5);
    }
}
