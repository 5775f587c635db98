/*
 * Abstract binding for a layout with a headline and a description TextView. It only holds the two
 * view references, which the constructor receives already resolved and stores in public final
 * fields for callers to read.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class HeadlineDescriptionBinding extends ViewDataBinding {
  // TextView
  @NonNull public final TextView description;
  // TextView
  @NonNull public final TextView headline;

  protected HeadlineDescriptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView description
      , TextView headline
      ) {
    super( bindingComponent, root, localFieldCount);
    this.description = description;
    this.headline = headline;
  }
}
