/*
 * Holds the two public views of the toolbar-plus-list binding: the included toolbar binding and
 * the RecyclerView.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ListWithToolbarBindingBase extends android.databinding.ViewDataBinding {
  @NonNull
  public final ToolbarDataBinding contentBinding;
  @NonNull
  public final RecyclerView recyclerView;

  protected ListWithToolbarBindingBase(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, ToolbarDataBinding contentBinding, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.contentBinding = contentBinding;
    // Registers the included binding as contained in this one, so its rebinding is driven from
    // this parent rather than on its own.
    setContainedBinding(this.contentBinding);
    this.recyclerView = recyclerView;
  }
}
