/*
 * Base binding that exposes a single total calories text view, supplied by the subclass
 * constructor and fixed afterwards. It declares no bindable variables, so the text has to be set
 * on the view directly.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView totalCaloriesText;
  
  protected AbstractTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView totalCaloriesText)
  {
    super(bindingComponent, root, localFieldCount);
    this.totalCaloriesText = totalCaloriesText;
  }
}
