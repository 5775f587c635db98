package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each view field is final and is set once by the subclass constructor.
 */
public abstract class SearchResultBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageOverflow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  /**
   * Arguments must follow this exact order; swapping two same-typed TextViews still compiles but
   * binds the wrong view.
   */
  protected SearchResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageOverflow, TextView titleText, ConstraintLayout rootLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
    super(bindingComponent, root, localFieldCount);
    this.imageOverflow = imageOverflow;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
