/*
 * Wraps a layout bound around a single TextView, exposed as a public final field; subclasses map
 * the view and pass it in, and no binding logic lives here.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final TextView textView;

  protected SingleTextBaseBinding2(
      DataBindingComponent bindingComponent,
      View root,
      int localFieldCount,
      TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
