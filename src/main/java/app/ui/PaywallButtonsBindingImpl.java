/*
 * Concrete binding for view_paywall_buttons. It maps the 13 tagged views of an inflated layout
 * into the base class fields and clears their tags. The layout has no variables or observed
 * fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and resets a flag without writing to any view.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class PaywallButtonsBindingImpl extends PaywallButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PaywallButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // With no includes and no id-only views, mapBindings finds each view by its binding tag
        // and returns them in an array of 13 indexed by that tag number.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private PaywallButtonsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Array indices are fixed by the layout's tags, and their order must line up with the base
        // constructor: bindings[1] goes to thirdSpacer and bindings[12] to titleText. The 0 is the
        // local field count.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[12]
            , (StyledButton) bindings[0]
            , (StyledButton) bindings[2]
            , (StyledButton) bindings[4]
            , (AnnotationTextView) bindings[7]
            , (Space) bindings[6]
            , (AnnotationTextView) bindings[9]
            , (Space) bindings[8]
            , (Space) bindings[1]
            , (Space) bindings[3]
            , (Space) bindings[10]
            , (Space) bindings[11]
            , (Guideline) bindings[5]
            );
        // Tags used only for mapping are cleared so the views' tags are free for other use.
        // setRootTag then links the root views to this binding.
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.firstDivider.setTag(null);
        this.firstSpacer.setTag(null);
        this.secondDivider.setTag(null);
        this.fourthSpacer.setTag(null);
        this.thirdSpacer.setTag(null);
        this.fifthSpacer.setTag(null);
        this.sixthSpacer.setTag(null);
        this.seventhSpacer.setTag(null);
        this.contentGuideline.setTag(null);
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
}
