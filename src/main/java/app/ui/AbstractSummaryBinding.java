/*
 * Base binding for a summary row of three circular stat views. The subclass supplies the three
 * views from the inflated layout, and this class only exposes them as final public fields, with no
 * bindable variables.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractSummaryBinding
  extends ViewDataBinding
{
  @NonNull
  public final CircleStatView firstSummary;
  @NonNull
  public final CircleStatView secondSummary;
  @NonNull
  public final CircleStatView thirdSummary;
  
  protected AbstractSummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CircleStatView firstSummary, CircleStatView secondSummary, CircleStatView thirdSummary)
  {
    super(bindingComponent, root, localFieldCount);
    this.firstSummary = firstSummary;
    this.secondSummary = secondSummary;
    this.thirdSummary = thirdSummary;
  }
}
