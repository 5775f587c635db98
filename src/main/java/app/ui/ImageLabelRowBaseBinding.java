/*
 * Keeps the circle icon and text label of a row layout as public final fields that a subclass
 * fills from the views it maps; it adds no binding logic of its own.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ImageLabelRowBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CircleIconView icon;
  @NonNull
  public final TextView label;

  protected ImageLabelRowBaseBinding(
      DataBindingComponent bindingComponent,
      View root,
      int localFieldCount,
      CircleIconView icon,
      TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
