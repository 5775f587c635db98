/*
 * Connects a consent screen layout to a MarketingConsentModel and a MarketingConsentActionHandler.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind; executeBindings
 * later reads and clears those bits and updates only the views they affect. Model bits drive the
 * icon, title, description and button texts, while handler bits drive the two button click
 * listeners, which are cached nested objects reused across passes. The constructor maps the
 * inflated view tree into 11 slots, passes them to the base class and calls invalidateAll, so the
 * first pass refreshes everything.
 */
package app.ui;

import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.marketingconsent.MarketingConsentModel;

@Instrumented
public class MarketingConsentBinding extends MarketingConsentBindingBase2 {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that are referenced but never given bound values to their slot
     * in the mapped array; the static block fills slots 6 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener object is created on the first pass that has a handler and then kept, so later
     * passes retarget the same instance instead of allocating a new one.
     */
    private SecondaryActionListener mSecondaryListener;
    private PrimaryActionListener mPrimaryListener;
    /**
     * Bit 0x1 marks a new click handler, 0x2 a new model and 0x4 a full refresh; every read and
     * write of it happens under the binding's own lock.
     */
    private long mDirtyFlags;

    public MarketingConsentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is the slot count: slot 0 is the root, slots 1 to 5 are the icon, title, description
        // and the two buttons that executeBindings writes to, and slots 6 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, MarketingConsentBinding.sIncludes, MarketingConsentBinding.sViewsWithIds));
    }

    private MarketingConsentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The slot order here must match the base constructor's parameters, for example slot 8 is
        // the bottom gradient and slot 1 the icon; a swap fails a cast with ClassCastException or
        // wires values to the wrong view.
        super(bindingComponent, root, 0, (View) array[8], (TextView) array[3], (Guideline) array[9], (Guideline) array[10], (CropImageView) array[1], (StyledButton) array[4], (ScrollView) array[6], (StyledButton) array[5], (TextView) array[2], (View) array[7]);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // the full-refresh bit 0x4.
        this.mDirtyFlags = -1L;
        // Clears the tags on the bound views and the root once mapping has used them to find the
        // views.
        this.description.setTag((Object) null);
        this.icon.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.title.setTag((Object) null);
        // Registers this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 alone passes both checks in executeBindings, because 4 & 5
        // = 4 and 4 & 6 = 4, so every view is refreshed.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after any setter until the next
        // pass consumes the bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Any other variable id returns false, so the caller can tell the variable is not part of
        // this layout; a value of the wrong type fails the cast with ClassCastException.
        if (BR.clickListener == n) {
            this.setClickListener((MarketingConsentActionHandler) o);
        } else if (BR.model == n) {
            this.setModel((MarketingConsentModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setClickListener(@Nullable final MarketingConsentActionHandler mClickListener) {
        // Only the dirty bit is guarded by the lock; executeBindings reads this field after taking
        // its flag snapshot, so the pass triggered here sees the new handler.
        this.mClickListener = mClickListener;
        synchronized (this) {
            // Bit 0x1 affects only the listener step: 0x1 & 0x5 is non-zero but 0x1 & 0x6 is zero,
            // so texts and icon are left untouched.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        // Schedules a pass instead of updating views at once; setter calls made before that pass
        // merge into one flag set, for example 0x1 | 0x2 = 0x3.
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable final MarketingConsentModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            // With only 0x2 set, 0x2 & 0x6 = 2 rebinds texts and icon, while 0x2 & 0x5 = 0 keeps
            // the current click listeners.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so changes made inside the current model object reach
        // the views only after setModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a setter running during this pass
        // either is included in the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults stay in place when a source is null: null texts, icon resource 0 and null
        // listeners.
        int iconResId = 0;
        String primaryButtonText = null;
        final MarketingConsentActionHandler mClickListener = this.mClickListener;
        PrimaryActionListener primaryListener = null;
        String description = null;
        String title = null;
        final MarketingConsentModel mModel = this.mModel;
        String secondaryButtonText = null;
        SecondaryActionListener secondaryListener = null;
        // Listeners are prepared only when the handler changed or everything is refreshed, and
        // only for a non-null handler; with a null handler both stay null and the buttons below
        // receive a null click listener.
        if ((0x5L & dirtyFlags) != 0x0L && mClickListener != null) {
            PrimaryActionListener mPrimaryListener;
            if (this.mPrimaryListener == null) {
                mPrimaryListener = new PrimaryActionListener();
                this.mPrimaryListener = mPrimaryListener;
            }
            else {
                mPrimaryListener = this.mPrimaryListener;
            }
            // setListener points the cached listener at the current handler and returns it; it
            // returns null only for a null handler, which this branch already excludes.
            primaryListener = mPrimaryListener.setListener(mClickListener);
            SecondaryActionListener mSecondaryListener;
            if (this.mSecondaryListener == null) {
                mSecondaryListener = new SecondaryActionListener();
                this.mSecondaryListener = mSecondaryListener;
            }
            else {
                mSecondaryListener = this.mSecondaryListener;
            }
            secondaryListener = mSecondaryListener.setListener(mClickListener);
        }
        // Reads every display value from the model in one step; with a null model the defaults are
        // kept, so the views get null texts and icon resource 0.
        if ((0x6L & dirtyFlags) != 0x0L && mModel != null) {
            iconResId = mModel.getIconResId();
            primaryButtonText = mModel.getPrimaryButtonText();
            description = mModel.getDescription();
            title = mModel.getTitle();
            secondaryButtonText = mModel.getSecondaryButtonText();
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // The description is passed to setHtmlText, while the title and the button labels use
            // plain setText.
            BindingAdaptersKt2.setHtmlText(this.description, description);
            BindingAdaptersKt2.setImageSrc(this.icon, iconResId);
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Click listeners are reset only on handler changes or full refreshes, so setting a new
        // model alone keeps the existing click behaviour.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            final StyledButton primaryButton = this.primaryButton;
            // Buttons that are View instances have their listener installed through
            // ViewInstrumentation.setOnClickListener instead of the direct call.
            if (!(primaryButton instanceof View)) {
                primaryButton.setOnClickListener(primaryListener);
            }
            else {
                ViewInstrumentation.setOnClickListener((View) primaryButton, primaryListener);
            }
            final StyledButton secondaryButton = this.secondaryButton;
            if (!(secondaryButton instanceof View)) {
                secondaryButton.setOnClickListener(secondaryListener);
            }
            else {
                ViewInstrumentation.setOnClickListener((View) secondaryButton, secondaryListener);
            }
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.scrollview, 6);
        // These slot numbers must match the casts in the private constructor, where for example
        // slot 7 becomes the top gradient.
        MarketingConsentBinding.sViewsWithIds.put(R.id.topGradient, 7);
        MarketingConsentBinding.sViewsWithIds.put(R.id.bottomGradient, 8);
        MarketingConsentBinding.sViewsWithIds.put(R.id.guideline_end, 9);
        MarketingConsentBinding.sViewsWithIds.put(R.id.guideline_start, 10);
    }

    /**
     * Forwards a click on the primary button to the handler's onPrimaryActionClicked, passing the
     * clicked view along.
     */
    public static class PrimaryActionListener implements View.OnClickListener {
        private MarketingConsentActionHandler value;

        /**
         * Stores the handler and returns this listener, or null for a null handler, so the result
         * can go straight to setOnClickListener.
         */
        public PrimaryActionListener setListener(final MarketingConsentActionHandler value) {
            this.value = value;
            PrimaryActionListener primaryActionListener;
            if (value == null) {
                primaryActionListener = null;
            }
            else {
                primaryActionListener = this;
            }
            return primaryActionListener;
        }

        @Override
        public void onClick(final View view) {
            // Relies on value being non-null; executeBindings attaches this object only after
            // calling setListener with a non-null handler.
            this.value.onPrimaryActionClicked(view);
        }
    }

    /**
     * Forwards secondary button clicks to onSecondaryActionClicked; one instance per binding is
     * reused across passes.
     */
    public static class SecondaryActionListener implements View.OnClickListener {
        private MarketingConsentActionHandler value;

        public SecondaryActionListener setListener(final MarketingConsentActionHandler value) {
            this.value = value;
            SecondaryActionListener secondaryActionListener;
            if (value == null) {
                secondaryActionListener = null;
            }
            else {
                secondaryActionListener = this;
            }
            return secondaryActionListener;
        }

        @Override
        public void onClick(final View view) {
            // Like the primary listener, this assumes a handler has been set before the object is
            // attached.
            this.value.onSecondaryActionClicked(view);
        }
    }
}
