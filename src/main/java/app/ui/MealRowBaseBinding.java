/*
 * Abstract binding for a meal row that exposes an action ImageView, a CircleIconView for the meal,
 * the inner ConstraintLayout, and three TextViews for calories, description and name. It holds no
 * bindable variables; ItemDiaryMealOverviewBinding resolves the views and passes them in.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MealRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final CircleIconView mealImage;

    @NonNull
    public final ConstraintLayout rowContent;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView nameText;

    /**
     * The three TextViews share one type, so only their position keeps the order calories,
     * description, name; a swapped pair would still compile.
     */
    protected MealRowBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView actionButton, CircleIconView mealImage, ConstraintLayout rowContent, TextView caloriesText, TextView descriptionText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.mealImage = mealImage;
        this.rowContent = rowContent;
        this.caloriesText = caloriesText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }
}
