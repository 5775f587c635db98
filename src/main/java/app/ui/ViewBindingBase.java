/*
 * Holds a CircleProgressView, three text labels and one plain view as public final fields;
 * subclasses pass the mapped views in and the constructor only assigns them.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.ui.views.circularprogress.CircleProgressView;

public abstract class ViewBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final CircleProgressView caloriesCircle;
  @NonNull
  public final TextView valueLabel;
  @NonNull
  public final TextView overOrLeftLabel;
  @NonNull
  public final TextView consumedLabel;

  @NonNull
  public final View consumedIcon;

  /**
   * Parameter names differ from field names: unitText lands in overOrLeftLabel, titleText in
   * consumedLabel and divider in consumedIcon, so callers must pass views in parameter order.
   */
  protected ViewBindingBase(final DataBindingComponent bindingComponent,
      final View root,
      final int localFieldCount,
      final CircleProgressView circleProgress,
      final TextView valueText,
      final TextView unitText,
      final TextView titleText,
      final View divider) {
    super(bindingComponent, root, localFieldCount);
    this.caloriesCircle = circleProgress;
    this.valueLabel = valueText;
    this.overOrLeftLabel = unitText;
    this.consumedLabel = titleText;
    this.consumedIcon = divider;
  }
}
