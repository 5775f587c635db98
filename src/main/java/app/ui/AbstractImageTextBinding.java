/*
 * Base binding for a layout with one image and one title text. The concrete subclass finds both
 * views in the inflated layout and passes them in, and they stay fixed for the life of the
 * binding.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractImageTextBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleText;
  
  protected AbstractImageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleText)
  {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
