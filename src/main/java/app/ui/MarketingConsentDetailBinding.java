/*
 * Binds a detail variant of the consent screen to a MarketingConsentModel and a
 * MarketingConsentActionHandler, kept in the inherited marketingConsent and viewModel fields.
 * setViewModel and setMarketingConsent each set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits, then refreshes the icon, title, subtitle, description, button texts
 * and item list visibility on model changes, and the two button click listeners on handler
 * changes. The constructor maps 10 view slots, hands them to the base class and calls
 * invalidateAll, so the first pass sets every view.
 */
package app.ui;

import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.marketingconsent.MarketingConsentModel;

import java.util.List;

@Instrumented
public class MarketingConsentDetailBinding extends MarketingConsentBindingBase {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Slot 2 of the mapped array; executeBindings writes the model's title to it.
     */
    @NonNull
    private final TextView titleView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two guidelines are looked up by id, in slots 8 and 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a non-null handler and reused on every later pass.
     */
    private SecondaryActionClickListener mSecondaryListener;
    private PrimaryActionClickListener mPrimaryListener;
    /**
     * Bit 0x1 marks a new handler, 0x2 a new model and 0x4 a full refresh.
     */
    private long mDirtyFlags;

    public MarketingConsentDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 10 slots, with the root in slot 0 and the guidelines from sViewsWithIds in slots 8 and
        // 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, MarketingConsentDetailBinding.sIncludes, MarketingConsentDetailBinding.sViewsWithIds));
    }

    private MarketingConsentDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The slot order must follow the base constructor's parameters, for example slot 4 is the
        // item list and slot 1 the icon; a mismatch fails a cast or wires values to the wrong
        // view.
        super(bindingComponent, root, 0, (ItemListView) array[4], (TextView) array[3], (TextView) array[7], (Guideline) array[8], (Guideline) array[9], (StyledButton) array[5], (CropImageView) array[1], (StyledButton) array[6]);
        // Replaced by 4 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.itemList.setTag((Object) null);
        this.description.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        (this.rootLayout = (FrameLayout) array[0]).setTag((Object) null);
        (this.titleView = (TextView) array[2]).setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 & 5 and 4 & 6 are both non-zero, so the next pass refreshes the listeners, texts,
            // icon and list visibility.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a setter call until the pass that consumes the bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // The layout's clickListener and model variable ids are routed to setViewModel and
        // setMarketingConsent; any other id returns false.
        boolean b = true;
        if (BR.clickListener == n) {
            this.setViewModel((MarketingConsentActionHandler) o);
        } else if (BR.model == n) {
            this.setMarketingConsent((MarketingConsentModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(@Nullable final MarketingConsentActionHandler viewModel) {
        // Marks only bit 0x1, so the next pass rebuilds the click listeners but leaves the texts
        // alone, because 0x1 & 0x6 is zero.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setMarketingConsent(@Nullable final MarketingConsentModel marketingConsent) {
        this.marketingConsent = marketingConsent;
        synchronized (this) {
            // Marks bit 0x2: 0x2 & 0x6 = 2 refreshes every model-driven view, while 0x2 & 0x5 = 0
            // keeps the current listeners.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing inside the model is observed, so a changed model reaches the views only through
        // setMarketingConsent or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a concurrent setter is either part of this
        // pass or left pending for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int iconResId = 0;
        String primaryButtonText = null;
        final MarketingConsentActionHandler viewModel = this.viewModel;
        List<String> items = null;
        PrimaryActionClickListener primaryListener = null;
        String description = null;
        String subtitle = null;
        String title = null;
        final MarketingConsentModel marketingConsent = this.marketingConsent;
        boolean hasItems = false;
        String secondaryButtonText = null;
        SecondaryActionClickListener secondaryListener = null;
        // For a null handler both listeners stay null and the buttons below receive a null click
        // listener.
        if ((0x5L & dirtyFlags) != 0x0L && viewModel != null) {
            PrimaryActionClickListener mPrimaryListener;
            if (this.mPrimaryListener == null) {
                mPrimaryListener = new PrimaryActionClickListener();
                this.mPrimaryListener = mPrimaryListener;
            }
            else {
                mPrimaryListener = this.mPrimaryListener;
            }
            // Retargets the cached listener at the current handler; the returned value is the
            // listener itself, because the handler is non-null here.
            primaryListener = mPrimaryListener.setListener(viewModel);
            SecondaryActionClickListener mSecondaryListener;
            if (this.mSecondaryListener == null) {
                mSecondaryListener = new SecondaryActionClickListener();
                this.mSecondaryListener = mSecondaryListener;
            }
            else {
                mSecondaryListener = this.mSecondaryListener;
            }
            secondaryListener = mSecondaryListener.setListener(viewModel);
        }
        // hasItems is derived even for a null model: items then stays null and hasItems is false.
        if ((0x6L & dirtyFlags) != 0x0L) {
            if (marketingConsent != null) {
                iconResId = marketingConsent.getIconResId();
                primaryButtonText = marketingConsent.getPrimaryButtonText();
                items = marketingConsent.getItems();
                description = marketingConsent.getDescription();
                subtitle = marketingConsent.getSubtitle();
                title = marketingConsent.getTitle();
                secondaryButtonText = marketingConsent.getSecondaryButtonText();
            }
            // Only nullness counts here, so an empty list from getItems still gives hasItems true.
            hasItems = items != null;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // setVisibility receives the boolean from the null check; with a null model every text
            // is set to null and the icon to resource 0.
            BindingAdaptersKt2.setVisibility(this.itemList, hasItems);
            TextViewBindingAdapter.setText(this.description, description);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            BindingAdaptersKt2.setImageSrc(this.icon, iconResId);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        // Listeners change only on handler changes or full refreshes; a new model alone keeps
        // them.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            final StyledButton primaryButton = this.primaryButton;
            // Buttons that are View instances go through ViewInstrumentation.setOnClickListener.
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
        (sViewsWithIds = new SparseIntArray()).put(R.id.guideline_end, 8);
        // Indices 8 and 9 must match the Guideline casts in the private constructor.
        MarketingConsentDetailBinding.sViewsWithIds.put(R.id.guideline_start, 9);
    }

    /**
     * Forwards secondary button clicks to onSecondaryActionClicked with the clicked view.
     */
    public static class SecondaryActionClickListener implements View.OnClickListener {
        private MarketingConsentActionHandler value;

        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener;
         * otherwise returns this.
         */
        public SecondaryActionClickListener setListener(final MarketingConsentActionHandler value) {
            this.value = value;
            SecondaryActionClickListener secondaryActionClickListener;
            if (value == null) {
                secondaryActionClickListener = null;
            }
            else {
                secondaryActionClickListener = this;
            }
            return secondaryActionClickListener;
        }

        @Override
        public void onClick(final View view) {
            // Assumes value is set; executeBindings attaches this object only after giving it a
            // non-null handler.
            this.value.onSecondaryActionClicked(view);
        }
    }

    /**
     * Forwards primary button clicks to onPrimaryActionClicked; one instance is kept per binding.
     */
    public static class PrimaryActionClickListener implements View.OnClickListener {
        private MarketingConsentActionHandler value;

        /**
         * The same null-in, null-out rule as the secondary listener, so a missing handler clears
         * the button's listener.
         */
        public PrimaryActionClickListener setListener(final MarketingConsentActionHandler value) {
            this.value = value;
            PrimaryActionClickListener primaryActionClickListener;
            if (value == null) {
                primaryActionClickListener = null;
            }
            else {
                primaryActionClickListener = this;
            }
            return primaryActionClickListener;
        }

        @Override
        public void onClick(final View view) {
            // Reached only for an instance that executeBindings attached after setting a non-null
            // handler.
            this.value.onPrimaryActionClicked(view);
        }
    }
}
