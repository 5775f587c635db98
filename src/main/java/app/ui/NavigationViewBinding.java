/*
 * Abstract data-binding base for a layout that pairs a NavigationBottomBar with a FrameLayout
 * content area. Both are exposed as public final fields, set once by a subclass constructor.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NavigationViewBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBottomBar navigationView;

  @NonNull
  public final FrameLayout contentLayout;

  protected NavigationViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      NavigationBottomBar navigationView, FrameLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.navigationView = navigationView;
    this.contentLayout = contentLayout;
  }
}
