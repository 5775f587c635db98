/*
 * Holds the view references and the two bindable variables used by MarketingConsentBinding, which
 * supplies the views from its mapped array and implements the two abstract setters.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dradatro.android.marketingconsent.MarketingConsentModel;

public abstract class MarketingConsentBindingBase2 extends ViewDataBinding
{
    @NonNull
    public final View bottomGradient;
    @NonNull
    public final TextView description;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final CropImageView icon;
    @NonNull
    public final StyledButton primaryButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final StyledButton secondaryButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topGradient;
    /**
     * Read by executeBindings to build the button click listeners and written by setClickListener
     * in MarketingConsentBinding.
     */
    @Bindable
    protected MarketingConsentActionHandler mClickListener;
    /**
     * Source of the icon, title, description and button texts; a null model clears them on the
     * next pass.
     */
    @Bindable
    protected MarketingConsentModel mModel;
    
    protected MarketingConsentBindingBase2(final DataBindingComponent bindingComponent, final View root, final int n, final View bottomGradient, final TextView description, final Guideline guidelineEnd, final Guideline guidelineStart, final CropImageView icon, final StyledButton primaryButton, final ScrollView scrollView, final StyledButton secondaryButton, final TextView title, final View topGradient) {
        // n is passed unchanged to ViewDataBinding; MarketingConsentBinding passes 0, which
        // matches its onFieldChange tracking no observable fields.
        super(bindingComponent, root, n);
        // All references are final, so each view assigned here stays the same object for the
        // binding's lifetime.
        this.bottomGradient = bottomGradient;
        this.description = description;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.topGradient = topGradient;
    }
    
    /**
     * Implementations store the model, mark it dirty and request a rebind instead of updating
     * views directly.
     */
    public abstract void setModel(@Nullable final MarketingConsentModel p0);
    
    public abstract void setClickListener(@Nullable final MarketingConsentActionHandler p0);
}
