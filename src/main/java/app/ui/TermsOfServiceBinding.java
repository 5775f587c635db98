/*
 * Concrete data binding for the terms-of-service layout: a LinearLayout root holding a headline, a
 * subline and an included content layout. Changes are recorded as bits in mDirtyFlags: 0x1 means
 * the content changed, 0x2 means the listener was set and 0x4 means everything was invalidated.
 * Each of these sets its bit and requests a rebind. executeBindings then hands the listener to the
 * content binding when needed and runs that child's pending bindings in the same pass.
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
import android.widget.TextView;

public class TermsOfServiceBinding extends TermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: root 0, included content 1, headline 2, subline 3; the include sits under the
        // root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_terms_of_service_content"}, new int[]{1}, new int[]{R.layout.include_terms_of_service_content});
        sViewsWithIds = new SparseIntArray();
        // The id-found views take slots 2 and 3, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.subline, 3);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    public TermsOfServiceBinding(@Nullable DataBindingComponent sBindingComponent, @NonNull View view) {
        this(sBindingComponent, view, mapBindings(sBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TermsOfServiceBinding(DataBindingComponent sBindingComponent, View root, Object[] objects) {
        // One observed local field, the content binding, which onFieldChange receives as field 0.
        super(sBindingComponent, root, 1, (TextView) objects[2], (ContentBinding) objects[1], (TextView) objects[3]);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);

        // Stores this binding as the root view's tag, so the binding can be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to any pending bits; 0x4 falls inside the 0x6 mask in
            // executeBindings, so the listener is re-sent.
            mDirtyFlags = 0x4L;
        }

        // The child is invalidated too, so its own views rebind on the next pass.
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

        // Reached only when no own bit is set; pending work in the child still counts.
        return contentBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the value was not applied.
        if (BindingVariables.clickListener == variableId) {
            setClickListener((AcceptTermsOfServiceCallback) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable AcceptTermsOfServiceCallback clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x2 is the listener bit; it lets executeBindings pass the new value to the content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the content binding; any other id reports no change.
                return onContentChanged((ContentBinding) object, fieldId);
        }

        return false;
    }

    private boolean onContentChanged(ContentBinding contentBinding, int fieldId) {
        // Only a change of all properties (_all, id 0) sets 0x1 and returns true; a specific field
        // id changes nothing.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change made while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AcceptTermsOfServiceCallback clickListener = this.clickListener;

        // 0x6 = 0x2 | 0x4. Example: flags 0x1 alone give 0x6 & 0x1 = 0, so a bare content change
        // does not re-send the listener.
        if ((0x6L & dirtyFlags) != 0) {
            contentBinding.setViewModel(clickListener);
        }

        // Runs the child's pending bindings now rather than on its own scheduled pass.
        executeBindingsOn(contentBinding);
    }

}
