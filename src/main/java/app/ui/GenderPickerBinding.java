/*
 * Connects the gender picker layout to a GenderPickerView. The constructor locates the views,
 * clears their tags and schedules a full rebind, and executeBindings then attaches one click
 * listener to each gender container that forwards the click to the picker. State is a bit mask of
 * dirty flags guarded by synchronizing on this binding: setters and invalidateAll set bits and
 * request a rebind, and executeBindings reads and clears the mask in one locked step before
 * applying changes.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public class GenderPickerBinding extends GenderPickerBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Listener Stubs
    private FemaleClickListener femaleClickListener;
    private MaleClickListener maleClickListener;
    // runtime fields
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with plain ids go to slots 3 to 6 of the binding array; slots 0 to 2 hold the
        // tagged views, which the constructor casts by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.male_icon, 3);
        sViewsWithIds.put(R.id.male_caption, 4);
        sViewsWithIds.put(R.id.female_icon, 5);
        sViewsWithIds.put(R.id.female_caption, 6);
    }

    public GenderPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots cover the three tagged views and the four views listed above; roots[0]
        // becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private GenderPickerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] boundingLayouts) {
        super(bindingComponent, roots[0], 0
                , (CropImageView) boundingLayouts[2]
                , (TextView) boundingLayouts[6]
                , (LinearLayout) boundingLayouts[1]
                , (ImageView) boundingLayouts[5]
                , (TextView) boundingLayouts[4]
                , (LinearLayout) boundingLayouts[0]
                , (ImageView) boundingLayouts[3]
        );
        // The tags used to locate these views are cleared once the views are bound.
        this.errorLayout.setTag(null);
        this.femaleContainer.setTag(null);
        this.maleContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the mask rather than OR-ing into it; bit 0x2 alone is enough because
            // executeBindings tests both bits together.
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
        // The picker is registered under the clickListener variable id, so setting that variable
        // routes to setGenderPicker; any other id is reported as not handled.
        if (BR.clickListener == variableId) {
            setGenderPicker((GenderPickerView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGenderPicker(@Nullable GenderPickerView GenderPicker) {
        this.mGenderPicker = GenderPicker;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Because the mask is cleared under the lock, a change made while bindings run sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        GenderPickerView genderPicker = mGenderPicker;
        FemaleClickListener femaleListener = null;
        MaleClickListener maleListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null picker both listener locals stay null, so the containers below get null
            // listeners and clicks stop reaching any picker.
            if (genderPicker != null) {
                // reuse the listener stubs, only rebinding them to the current picker
                femaleListener = femaleClickListener == null ? (femaleClickListener = new FemaleClickListener()) : femaleClickListener;
                femaleListener = femaleListener.withPicker(genderPicker);
                maleListener = maleClickListener == null ? (maleClickListener = new MaleClickListener()) : maleClickListener;
                maleListener = maleListener.withPicker(genderPicker);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewInstrumentation.setOnClickListener(this.femaleContainer, femaleListener);
            ViewInstrumentation.setOnClickListener(this.maleContainer, maleListener);
        }
    }
    // Listener Stub Implementations
    public static class FemaleClickListener implements android.view.View.OnClickListener {
        private GenderPickerView value;

        public FemaleClickListener withPicker(GenderPickerView picker) {
            this.value = picker;
            // Returning null for a null picker means a listener is attached only while it holds a
            // non-null value, so onClick never runs with a null picker.
            return (picker == null ? null : this);
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onFemaleClicked(view);
        }
    }

    public static class MaleClickListener implements android.view.View.OnClickListener {
        private GenderPickerView value;

        public MaleClickListener withPicker(GenderPickerView picker) {
            this.value = picker;
            return (picker == null ? null : this);
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onMaleClicked(view);
        }
    }
    // dirty flag
/* flag mapping
    flag 0 (0x1L): genderPicker
    flag 1 (0x2L): null
flag mapping end*/
}
