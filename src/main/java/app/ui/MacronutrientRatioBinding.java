/*
 * Keeps the personal plan config views in step with three variables: a number formatter, the
 * slider value and the macro split. Each setter stores its value, sets its own dirty bit and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views they touch. It then runs the toolbar include, which is invalidated and given the
 * lifecycle owner together with this binding.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;

/**
 * Binds fragment_personal_plan_config: the toolbar include, the donut header, the value text, the
 * range labels, the range seek bar and the footer button. The formatter writes the slider value
 * into the value text; the donut header shows the settings (the macro split).
 */
public class MacronutrientRatioBinding extends FragmentPersonalPlanConfigBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the single include: inside the root (layout index 0), the toolbar layout fills
        // binding slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_binding"}, new int[] {1}, new int[] {R.layout.include_toolbar_binding});
        // Maps view ids to binding slots 2 to 8. mapBindings puts each view it finds with one of
        // these ids into that slot, and the private constructor casts the slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slider_header, 2);
        sViewsWithIds.put(R.id.value_text, 3);
        sViewsWithIds.put(R.id.label_start, 4);
        sViewsWithIds.put(R.id.label_end, 5);
        sViewsWithIds.put(R.id.label_unit, 6);
        sViewsWithIds.put(R.id.range_seek_bar, 7);
        sViewsWithIds.put(R.id.slider_footer, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // one bit per variable, then 0x8L: everything invalidated
    private long mDirtyFlags = -1L;

    public MacronutrientRatioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 9 slots: 0 is the root, 1 is the
        // toolbar include, and 2 to 8 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MacronutrientRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which onFieldChange serves as field 0.
        // Each slot must hold the type it is cast to here, or the cast throws ClassCastException.
        super(bindingComponent, root, 1
                , (TextLabel) bindings[4]
                , (TextLabel) bindings[5]
                , (TextLabel) bindings[6]
                , (DonutChartView) bindings[2]
                , (ToolbarDataBinding) bindings[1]
                , (com.dradatro.android.balance.ui.views.rangeseekbar.RangeSeekBar) bindings[7]
                , (StyledButton) bindings[8]
                , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 set, so the first executeBindings fills both the value text and the
        // donut header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 on its own selects every update in executeBindings, so
            // the variable bits are not needed alongside it.
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its views are redone when executeBindingsOn reaches
        // it in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any own bit is set or while the include still has work. The include is
            // asked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.formatter goes to setViewModel, BR.rda to setSliderValue and
        // BR.macroNutrientsDistribution to setSettings. Any other id returns false, telling the
        // caller this layout does not use it. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.formatter == variableId) {
            setViewModel((NumberFormatter) variable);
        } else if (BR.rda == variableId) {
            setSliderValue((Double) variable);
        } else if (BR.macroNutrientsDistribution == variableId) {
            setSettings((MacroNutrientDistribution) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NumberFormatter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 feeds only the value text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formatter);
        super.requestRebind();
    }

    @Override
    public void setSliderValue(@Nullable Double sliderValue) {
        this.mSliderValue = sliderValue;
        synchronized (this) {
            // Bit 0x2 also feeds only the value text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rda);
        super.requestRebind();
    }

    @Override
    public void setSettings(@Nullable MacroNutrientDistribution settings) {
        this.mSettings = settings;
        synchronized (this) {
            // Bit 0x4 selects the donut header. The value text is redone as well, because its
            // update runs on any bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.macroNutrientsDistribution);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only property 0 of local field 0 counts. It marks everything dirty and returns
                // true, so a rebind is scheduled; any other field or property returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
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
            // Bits are read and cleared under the lock. A setter that runs during the pass
            // therefore sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works on one set of values.
        NumberFormatter viewModel = mViewModel;
        Double sliderValue = mSliderValue;
        MacroNutrientDistribution settings = mSettings;
        if (dirtyFlags != 0) {
            // The value text shows the daily calories (the slider value) as the formatter writes them.
            String valueTextText = null;
            // Example: with a formatter and a slider value of 2000.0, the text is
            // formatCalorieNumber(2000.0). If either of the two is null, the text is set to null.
            if (viewModel != null && sliderValue != null) {
                valueTextText = viewModel.formatCalorieNumber(sliderValue);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextText);
        }
        // 0xC is settings (0x4) or full invalidation (0x8). After setSliderValue alone the bits
        // are 0x2, so the text updates and the header is skipped; after setSettings they are 0x4,
        // so both update.
        if ((dirtyFlags & 0xCL) != 0) {
            // The donut header shows the split.
            MacroNutrientBindingsKt.setMacroNutrientDistribution(this.sliderHeader, settings);
        }
        // The include's pending bindings run last, in this same pass.
        executeBindingsOn(toolbarBinding);
    }
}
