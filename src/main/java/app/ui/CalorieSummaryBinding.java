/*
 * Base for a binding over a progress ring button and three text views that also carries one
 * bindable summary value; subclasses locate the views, implement setSummary and turn the summary
 * into view content during a rebind.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class CalorieSummaryBinding extends ViewDataBinding {
  // views
  @NonNull
  public final StyledButton progressRing;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView subtitleText;
  // variables
  @Bindable
  protected CalorieAllowanceView.CalorieSummary summary;

  protected CalorieSummaryBinding(
      DataBindingComponent bindingComponent,
      View root,
      int localFieldCount,
      StyledButton progressRing,
      TextView valueText,
      TextView labelText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.progressRing = progressRing;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
  }
  /**
   * ViewCalorieAllowanceBinding stores the value, marks it dirty and schedules a rebind; a null
   * summary leaves the icon and value resources at 0 and the subtitle null.
   */
  public abstract void setSummary(@Nullable CalorieAllowanceView.CalorieSummary summary);
}
