/*
 * Binds the meal type row. Its only variable is an observable expanded flag that decides the
 * picker button's visibility. setExpandedFlag registers the flag as local field 0 and sets dirty
 * bit 0x1. Later value changes reach onFieldChange, which sets the same bit, and invalidateAll
 * sets 0x2. executeBindings reads the flag when either bit is set and passes the value to the
 * visibility adapter.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class MealTypeBinding
  extends AbstractMealTypeBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    viewIds.put(com.dradatro.android.balance.lite.R.id.spinner_meal_type, 2);
    viewIds.put(com.dradatro.android.balance.lite.R.id.date_picker, 3);
    viewIds.put(com.dradatro.android.balance.lite.R.id.date_picker_text, 4);
  }
  
  public MealTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }
  
  private MealTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // One local field is reserved for the observable flag. The root arrives as the left layout in
    // slot 0 and the picker in slot 1, while slots 3 and 4, from the static id table, become the
    // right layout and the label.
    super(bindingComponent, root, 1, (FrameLayout)bindings[0], (FrameLayout)bindings[3], (TextView)bindings[4], (StyledButton)bindings[1], (Spinner)bindings[2]);
    this.leftLayout.setTag(null);
    this.pickerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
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
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bound = true;
    if (19 == variableId) {
      setExpandedFlag((ObservableBoolean)variable);
    } else {
      bound = false;
    }
    return bound;
  }
  
  @Override
  public void setExpandedFlag(@Nullable ObservableBoolean expandedFlag)
  {
    // Registration must come first. It stops listening to any previous flag and starts listening
    // to the new one, so only the current flag can mark this binding dirty.
    updateRegistration(0, expandedFlag);
    this.expandedFlag = expandedFlag;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onExpandedFlagChanged((ObservableBoolean)object, fieldId);
    }
    return false;
  }
  
  private boolean onExpandedFlagChanged(ObservableBoolean expandedFlag, int fieldId)
  {
    switch (fieldId)
    {
    // Field id 0 means the whole observable changed, which is what an ObservableBoolean reports
    // when its value is set. Any other id returns false and leaves the flags untouched.
    case 0: 
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableBoolean expandedFlag = this.expandedFlag;
    boolean expanded = false;
    // Mask 0x3 covers a flag change and a full invalidation. A null flag leaves expanded false, so
    // the picker receives false once the flag is cleared.
    if (((dirtyFlags & 0x3) != 0L) && (expandedFlag != null)) {
      expanded = expandedFlag.get();
    }
    if ((dirtyFlags & 0x3) != 0L) {
      BindingAdaptersKt2.setVisibility(this.pickerView, expanded);
    }
  }
}
