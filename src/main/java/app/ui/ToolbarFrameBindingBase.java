/*
 * Holds the container frame and the toolbar's binding, and registers the toolbar as a contained
 * binding so the data binding library links it to this parent.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ToolbarFrameBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarDataBinding toolbar;

  protected ToolbarFrameBindingBase(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout container, ToolbarDataBinding toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    // This call runs after the assignment because it needs the toolbar binding.
    setContainedBinding(this.toolbar);
  }
}
