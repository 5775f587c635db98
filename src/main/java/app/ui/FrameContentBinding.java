/*
 * Abstract data-binding base that exposes the layout's FrameLayout as the public content field.
 * Subclasses pass in the view and their local field count.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameContentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout content;

  protected FrameContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout content) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
  }
}
