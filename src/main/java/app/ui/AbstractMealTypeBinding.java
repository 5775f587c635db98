/*
 * Base binding for the meal type row. It exposes the two frame layouts, the label, the picker
 * button and the spinner that the subclass finds, plus one observable expanded flag that the
 * subclass reads to update the views.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class AbstractMealTypeBinding
  extends ViewDataBinding
{
  /**
   * This may be null. MealTypeBinding registers it for change notifications, so flipping its value
   * schedules a rebind without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean expandedFlag;
  @NonNull
  public final FrameLayout leftLayout;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final FrameLayout rightLayout;
  @NonNull
  public final StyledButton pickerView;
  @NonNull
  public final Spinner spinner;
  
  protected AbstractMealTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout leftLayout, FrameLayout rightLayout, TextView labelText, StyledButton pickerView, Spinner spinner)
  {
    super(bindingComponent, root, localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.labelText = labelText;
    this.pickerView = pickerView;
    this.spinner = spinner;
  }
  
  /**
   * A subclass must implement this to store the flag and mark the binding dirty.
   */
  public abstract void setExpandedFlag(@Nullable ObservableBoolean expandedFlag);
}
