/*
 * Binds a ConstraintLayout that shows one CalorieSummary through a StyledButton ring, a value
 * text, a title text and a subtitle text. setSummary stores the summary, sets dirty bit 0x1 and
 * schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * bits, then, if either was set, reads the icon, value and subtitle from the summary and writes
 * them to the views. The title text is only mapped and is not written in this class.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ViewCalorieAllowanceBinding extends app.ui.CalorieSummaryBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the title is found by id, so it takes slot 4; the other views are not listed here
        // and fill slots 1 to 3, giving five slots in total.
        viewIds.put(com.dradatro.android.balance.lite.R.id.text_calorie_allowance_title, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ViewCalorieAllowanceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ViewCalorieAllowanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1 is the ring, 3 the
        // value text, 4 the title and 2 the subtitle.
        super(bindingComponent, root, 0
            , (StyledButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.progressRing.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is apart from the summary bit 0x1; executeBindings tests the
                // mask 0x3, so either bit leads to a full refresh of all three views.
                mDirtyFlags = 0x2L;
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
        // 27 is the binding id of the "summary" variable
        if (27 == variableId) {
            setSummary((CalorieAllowanceView.CalorieSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable CalorieAllowanceView.CalorieSummary Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(27) tells observers of this binding about the change, and
        // requestRebind schedules executeBindings, which then finds bit 0x1 set.
        notifyPropertyChanged(27);
        super.requestRebind();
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
        java.lang.String subtitleTextJavaLangString = null;
        int summaryValueRes = 0;
        CalorieAllowanceView.CalorieSummary summary = this.summary;
        int summaryIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary the defaults stay: icon resource 0, value resource 0 and a
                // null subtitle, and these are still written to the views.
                if (summary != null) {
                    // read summary.valueRes
                    summaryValueRes = summary.getValueRes();
                    // read summary.iconRes
                    summaryIconRes = summary.getIconRes();
                    // read summary.subtitle
                    subtitleTextJavaLangString = summary.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.BindingAdaptersKt.setIcon(this.progressRing, summaryIconRes);
            // Resource 0 yields null text instead of a lookup; for example getValueRes() returning
            // 0, or a null summary, leaves valueText empty.
            this.valueText.setText(summaryValueRes != 0 ? this.valueText.getContext().getText(summaryValueRes) : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag mapping end*/
}
