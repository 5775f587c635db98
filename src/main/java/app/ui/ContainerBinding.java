/*
 * Abstract data-binding base for a layout holding a nested toolbar binding and a FrameLayout
 * container, both handed in by subclass constructors.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull
  public final ToolbarDataBinding toolbarBinding;
  @NonNull
  public final FrameLayout container;

  protected ContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ToolbarDataBinding toolbarBinding, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Uses the field set just above, so reversing these two lines would pass null instead.
    setContainedBinding(this.toolbarBinding);
    this.container = container;
  }
}
