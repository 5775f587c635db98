/*
 * Concrete binding for a layout whose root is a LinearLayout holding the content FrameLayout. The
 * public constructor maps the views into a two-slot array: slot 1 becomes content and slot 0 is
 * kept as the root. No variables or observed fields are handled. pendingFlags is written by
 * invalidateAll and cleared by executeBindings under the same lock.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LinearContentBinding extends FrameContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
  @Nullable
  private static final SparseIntArray idMap;
  static {
    idMap = new SparseIntArray();
    // Places the content view in slot 1 of the array built by mapBindings; the private constructor
    // reads slot 0 as the root LinearLayout.
    idMap.put(R.id.content, 1);
  }
  @NonNull
  private final LinearLayout linearLayout;

  /**
   * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
   */
  private long pendingFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  public LinearContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 2 as the number of slots, one for the root and one for content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, idMap));
  }

  private LinearContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]
    );
    this.linearLayout = (android.widget.LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty only after the views are wired, so the requested rebind sees a
    // complete object.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step, so an invalidateAll from another thread is
      // not lost between the two.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
  }
}
