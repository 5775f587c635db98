/*
 * Concrete binding for a control item: a constraint layout holding an image and a name. It
 * declares no variables. The constructor maps the views, invalidateAll marks one dirty bit, and
 * executeBindings only clears that bit, so binding never updates a view.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ControlItemBinding
  extends AbstractImageTextBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  static
  {
    // Index 0 is the root, and the image and name views go to slots 1 and 2, which the private
    // constructor casts. The total of 3 passed to mapBindings has to cover all three slots.
    viewIds.put(com.dradatro.android.balance.lite.R.id.control_img, 1);
    viewIds.put(com.dradatro.android.balance.lite.R.id.control_name, 2);
  }
  
  public ControlItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }
  
  private ControlItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    // This tags the root so the binding can later be found from the view. The root's own binding
    // tag is cleared just above.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * This accepts every variable id and returns true, although nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Reading and zeroing the flags is the whole pass. Afterwards hasPendingBindings returns
      // false until invalidateAll runs again.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }
}
