/*
 * Keeps six views of a weight header layout as public final fields, each assigned once in the
 * constructor right after ViewDataBinding is initialised with the local field count.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WeightHeaderBindingBase extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final CaloriesCircleView toolbar;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final View spacingTop;

  /**
   * Parameters map one to one onto fields, so a subclass must pass views in this order: title,
   * container, circle view, subtitle, value, spacing.
   */
  protected WeightHeaderBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleText, LinearLayout contentContainer, CaloriesCircleView toolbar,
      TextView subtitleText, TextView valueText, View spacingTop) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.spacingTop = spacingTop;
  }
}
