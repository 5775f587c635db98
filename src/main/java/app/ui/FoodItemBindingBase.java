/*
 * Base for a row binding: a subclass hands the inflated root and its child views to one
 * constructor, which keeps each in a public final field so callers can reach the views directly
 * instead of searching the view tree. The formatter and food inputs are protected bindable fields,
 * and subclasses fill them through the two abstract setters.
 */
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
 * Holds ten views plus bindable formatter, food and presenter. Only formatter and food have abstract
 * setters here, so presenter is set by subclass code.
 */
public abstract class FoodItemBindingBase extends ViewDataBinding {

    @Bindable
    protected app.ui.NumberFormatter formatter;
    @NonNull
    public final TextView amountCaloriesSeparator;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView brandAmountSeparator;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView smallCaloriesText;
    @NonNull
    public final ConstraintLayout consumptionItem;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView unitText;
    @Bindable
    protected app.ui.ConsumptionItemData food;
    @Bindable
    protected app.ui.ConsumptionItem.Callback presenter;

    /**
     * Arguments are matched by position, so two TextView parameters swapped at a call site still
     * compile but attach the wrong views. localFieldCount goes to ViewDataBinding, which sizes its
     * tracking of observed fields from it.
     */
    protected FoodItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView amountCaloriesSeparator, TextView amountText, TextView brandAmountSeparator, TextView brandText, ImageButton actionButton, TextView smallCaloriesText, ConstraintLayout consumptionItem, Guideline guidelineCenter, TextView nameText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.amountCaloriesSeparator = amountCaloriesSeparator;
        this.amountText = amountText;
        this.brandAmountSeparator = brandAmountSeparator;
        this.brandText = brandText;
        this.actionButton = actionButton;
        this.smallCaloriesText = smallCaloriesText;
        this.consumptionItem = consumptionItem;
        this.guidelineCenter = guidelineCenter;
        this.nameText = nameText;
        this.unitText = unitText;
    }

    /**
     * Both setters accept null, so an implementation must be able to render a row with no
     * formatter or no food.
     */
    public abstract void setFormatter(@Nullable app.ui.NumberFormatter formatter);
    public abstract void setFood(@Nullable app.ui.ConsumptionItemData food);
}
