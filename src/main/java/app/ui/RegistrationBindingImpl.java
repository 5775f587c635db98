/*
 * Binds an accept-terms click callback to a layout. The constructor maps the root's views into an
 * array by index, and setting the callback sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock, wraps the callback in a reusable
 * ClickListenerBinder and installs it as headerBinding's click listener. Bit 1 tracks the callback
 * and bit 2 forces a full rebind, so mask 3 reacts to either.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public  class RegistrationBindingImpl extends ContentBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit only until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    private RegistrationBindingImpl.ClickListenerBinder clickListenerBinder ;

    public RegistrationBindingImpl( @Nullable DataBindingComponent bindingComponent,@NonNull View root) {
        // 8 is the size of the bindings array: the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 8, INCLUDES, sViewsWithIds) );
    }

    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each array slot to the view type the parent constructor expects, so these indexes
        // must agree with the id map in the static block.
        super( bindingComponent, root, 0, (StyledButton) bindings[1], (ConstraintLayout) bindings[4], (FrameLayout) bindings[2], (DynamicChildMarginLinearLayout) bindings[0], (TextView) bindings[7], (View) bindings[3], (Guideline) bindings[5], (Guideline) bindings[6]  );
        this.headerBinding.setTag(null);
        this.bottomBinding.setTag(null);
        // Tags the root with this binding so it can be found from the view. invalidateAll then
        // schedules the first full bind.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is assigned rather than OR-ed, which drops a pending bit 1. That does no harm,
            // because executeBindings reacts to either bit.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickListener variable id is handled. Any other id returns false, so the caller
        // knows it was not set here.
        if (BR.clickListener == variableId) {
            this.setClickListener((AcceptTermsOfServiceCallback) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable AcceptTermsOfServiceCallback clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 1 marks the callback as changed. The lock is the same one executeBindings holds
            // while it reads and clears the flags.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // invalidates this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A change that arrives during the bind
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AcceptTermsOfServiceCallback clickListener = this.clickListener;
        RegistrationBindingImpl.ClickListenerBinder clickListenerBinder = null;
        // The binder is created once and then reused. With a null callback this block is skipped
        // and the local stays null, so the listener is cleared below.
        if ((dirtyFlags & 3L) != 0L && clickListener != null) {
            if (this.clickListenerBinder == null) {
                clickListenerBinder = new RegistrationBindingImpl.ClickListenerBinder();
                this.clickListenerBinder = clickListenerBinder;
            } else {
                clickListenerBinder = this.clickListenerBinder;
            }
            clickListenerBinder = clickListenerBinder.bind( clickListener );
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Both branches install the same clickListenerBinder; the View branch routes it
            // through ViewInstrumentation.
            if (!(this.headerBinding instanceof View)) {
                this.headerBinding.setOnClickListener( clickListenerBinder);
            } else {
                ViewInstrumentation.setOnClickListener( (View) this.headerBinding, clickListenerBinder);
            }
        }
    }

    static {
        // These are the slot indexes used by mapBindings. Slot 7 is the largest, which is why the
        // array size is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.acceptContainer, 4);
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.right_guideline, 6);
        sViewsWithIds.put(R.id.disclaimer, 7);
    }

    /**
     * A reusable OnClickListener that forwards clicks to the current callback. bind swaps the
     * callback without making a new listener.
     */
    public static class ClickListenerBinder implements View.OnClickListener {
        private AcceptTermsOfServiceCallback clickListener;

        public RegistrationBindingImpl.ClickListenerBinder bind( AcceptTermsOfServiceCallback value) {
            this.clickListener = value;
            // Returning null for a null callback means the caller installs no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick( View v) {
            this.clickListener.onAcceptClicked( v );
        }
    }
}
