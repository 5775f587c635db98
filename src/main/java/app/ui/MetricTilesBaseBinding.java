/*
 * Holds a background view and three text views of a tile-like layout as public final fields; the
 * constructor assigns title, value and amount after the background, and subclasses decide which
 * mapped view goes into each slot.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class MetricTilesBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View background;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView amountText;

  protected MetricTilesBaseBinding(
      DataBindingComponent bindingComponent,
      View root,
      int localFieldCount,
      View background,
      TextView titleText,
      TextView valueText,
      TextView amountText) {
    super(bindingComponent, root, localFieldCount);
    this.background = background;
    this.titleText = titleText;
    this.valueText = valueText;
    this.amountText = amountText;
  }
}
