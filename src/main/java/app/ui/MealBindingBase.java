/*
 * Exposes the four views of a meal row as public final fields, each assigned once by the
 * constructor after ViewDataBinding is set up with the given local field count.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class MealBindingBase extends android.databinding.ViewDataBinding {
  /**
   * The values come straight from the cast slots of the subclass's bindings array.
   */
  @NonNull
  public final StyledButton copyMealButton;
  @NonNull
  public final CircleIconView imageMeal;
  @NonNull
  public final TextView mealCalories;
  @NonNull
  public final TextView recommendedCalories;

  protected MealBindingBase(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, StyledButton copyMealButton, CircleIconView imageMeal,
      TextView mealCalories, TextView recommendedCalories) {
    super(bindingComponent, root, localFieldCount);
    this.copyMealButton = copyMealButton;
    this.imageMeal = imageMeal;
    this.mealCalories = mealCalories;
    this.recommendedCalories = recommendedCalories;
  }
}
