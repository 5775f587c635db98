/*
 * Abstract binding base that stores one StyledButton as the public customView field after the
 * ViewDataBinding superclass is built.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class CardBinding extends ViewDataBinding {

  @NonNull
  public final StyledButton customView;

  protected CardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, StyledButton customView) {
    super(bindingComponent, root, localFieldCount);
    this.customView = customView;
  }
}
