/*
 * Concrete binding for a LinearLayout root that includes a toolbar layout and a terms content
 * layout. Bits in mDirtyFlags: 0x1 means the toolbar changed, 0x2 the content changed, 0x4 the
 * listener was set and 0x8 everything was invalidated. executeBindings passes the
 * TermsOfServiceActivity listener to the content as its view model when 0x4 or 0x8 is set. It then
 * runs the toolbar's pending bindings first and the content's second.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class TermsWithToolbarBinding extends ContentFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 3 slots: root 0, toolbar include 1, content include 2, both included under the root.
        // sViewsWithIds is null because no further views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_binding", "include_terms_of_service_content"}, new int[]{1, 2}, new int[]{R.layout.include_toolbar_binding, R.layout.include_terms_of_service_content});
        sViewsWithIds = null;
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public TermsWithToolbarBinding(@Nullable DataBindingComponent sBindingComponent, @NonNull View view) {
        this(sBindingComponent, view, mapBindings(sBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TermsWithToolbarBinding(DataBindingComponent sBindingComponent, View root, Object[] objects) {
        // Two observed local fields, 0 the toolbar and 1 the content, matching onFieldChange; slot
        // 2 becomes contentBinding and slot 1 becomes footerBinding.
        super(sBindingComponent, root, 2, (ContentBinding) objects[2], (ToolbarDataBinding) objects[1]);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x8; the children are invalidated next and keep their own
            // dirty state.
            mDirtyFlags = 0x8L;
        }

        footerBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Own flags are checked first, then the toolbar, then the content; the first one with
        // pending work answers true.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }

        return contentBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId) {
            // The value is cast to TermsOfServiceActivity, so a non-null value of another type
            // under this id throws ClassCastException.
            setClickListener((TermsOfServiceActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Not an override; it sets the TermsOfServiceActivity field declared in ContentFooterBinding.
     */
    public void setClickListener(@Nullable TermsOfServiceActivity clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x4 is the listener bit; it falls inside the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their observed values follow this binding's
        // lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the ToolbarDataBinding held in footerBinding.
                return onTermsChanged((ToolbarDataBinding) object, fieldId);

            case 1:
                return onContentChanged((ContentBinding) object, fieldId);
        }

        return false;
    }

    private boolean onTermsChanged(ToolbarDataBinding toolbarDataBinding, int fieldId) {
        // Only _all sets 0x1 and returns true; any specific field id is ignored.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onContentChanged(ContentBinding contentBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Marks a full content change; this bit alone does not re-send the listener.
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under one lock, so changes made during this pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }

        TermsOfServiceActivity clickListener = this.clickListener;

        // 0xc = 0x4 | 0x8. Example: after only a content change, 0x2 & 0xc = 0, so the view model
        // is left unchanged.
        if ((0xcL & dirtyFlags) != 0) {
            contentBinding.setViewModel(clickListener);
        }

        // The toolbar is always bound before the content on each pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(contentBinding);
    }

}
