/*
 * Declares the three views of the top text layout and the visibility flag that the subclass's
 * setter writes and its executeBindings reads.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TopTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView topTextView;

  protected TopTextBindingBase(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView titleView, View dividerView, TextView topTextView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.topTextView = topTextView;
  }

  /**
   * Defaults to false until it is set, which is the value applied on the first binding pass.
   */
  @Bindable
  protected boolean mTopTextVisible;
}
