/*
 * Abstract data binding base for the marketing consent layout. The generated subclass passes the
 * eight views into the constructor, which stores them in public final fields, and it implements
 * the two setters for the @Bindable handler and consent model.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.marketingconsent.MarketingConsentModel;

public abstract class MarketingConsentBindingBase extends ViewDataBinding {


    /**
     * The views are non-null and fixed at construction; changing which view fills a field means
     * changing the subclass mapping, not this class.
     */
    @NonNull
    public final ItemListView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final StyledButton acceptButton;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final StyledButton declineButton;

    @Bindable
    protected MarketingConsentActionHandler viewModel;

    @Bindable
    protected MarketingConsentModel marketingConsent;

    protected MarketingConsentBindingBase(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount,
            ItemListView itemList,
            TextView titleText,
            TextView descriptionText,
            Guideline startGuideline,
            Guideline endGuideline,
            StyledButton acceptButton,
            CropImageView cropImageView,
            StyledButton declineButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.acceptButton = acceptButton;
        this.cropImageView = cropImageView;
        this.declineButton = declineButton;
    }

    public abstract void setViewModel(@Nullable MarketingConsentActionHandler viewModel);

    public abstract void setMarketingConsent(@Nullable MarketingConsentModel marketingConsent);
}
