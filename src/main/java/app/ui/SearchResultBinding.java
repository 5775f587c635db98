/*
 * Abstract binding that exposes eight views as public final fields, each assigned from the
 * constructor argument in the same position.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SearchResultBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textCurrentWeight;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textCurrentValue;

  @NonNull
  public final TextView textGoalValue;

  @NonNull
  public final TextView textUnitInfo;

  @NonNull
  public final TextView textGoalWeight;

  @NonNull
  public final TextView textWeightToGo;

  /**
   * Parameter names differ from the fields they fill: imageOverflow goes to imageViewArrow,
   * titleText to textCurrentWeight, and textOne to textFive go to textCurrentValue, textGoalValue,
   * textUnitInfo, textGoalWeight and textWeightToGo, so subclasses must pass views in this order.
   */
  protected SearchResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageOverflow, TextView titleText, ConstraintLayout rootLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
    super(bindingComponent, root, localFieldCount);
    this.imageViewArrow = imageOverflow;
    this.textCurrentWeight = titleText;
    this.rootLayout = rootLayout;
    this.textCurrentValue = textOne;
    this.textGoalValue = textTwo;
    this.textUnitInfo = textThree;
    this.textGoalWeight = textFour;
    this.textWeightToGo = textFive;
  }
}
