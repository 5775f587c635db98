package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds ten views plus bindable viewModel, model and item. Only viewModel and model have abstract
 * setters here, so item is set by subclass code.
 */
public abstract class FoodItemBindingBase extends ViewDataBinding {

    @Bindable
    protected app.ui.NumberFormatter viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView extraText;
    @Bindable
    protected app.ui.ConsumptionItemData model;
    @Bindable
    protected app.ui.ConsumptionItem.Callback2 item;

    /**
     * Subclasses pass the views positionally. Swapping two arguments of the same type, such as the
     * TextViews, compiles and binds the wrong view.
     */
    protected FoodItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView timeText, TextView durationText, ImageButton closeButton, TextView valueText, ConstraintLayout rootLayout, Guideline guideline, TextView unitText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.closeButton = closeButton;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.unitText = unitText;
        this.extraText = extraText;
    }

    public abstract void setViewModel(@Nullable app.ui.NumberFormatter viewModel);
    public abstract void setModel(@Nullable app.ui.ConsumptionItemData model);
}
