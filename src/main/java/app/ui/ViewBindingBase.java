package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.ui.views.circularprogress.CircleProgressView;

/**
 * Holds a layout's progress circle, its value, unit and title texts, and a divider. Subclasses
 * pass each view in once, and the final fields keep those references for the binding's lifetime.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final CircleProgressView circleProgress;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  protected ViewBindingBase(final DataBindingComponent bindingComponent,
      final View root,
      final int localFieldCount,
      final CircleProgressView circleProgress,
      final TextView valueText,
      final TextView unitText,
      final TextView titleText,
      final View divider) {
    super(bindingComponent, root, localFieldCount);
    this.circleProgress = circleProgress;
    this.valueText = valueText;
    this.unitText = unitText;
    this.titleText = titleText;
    this.divider = divider;
  }
}
