/*
 * Declares the views of the gender picker layout that a binding exposes, plus the bound picker
 * field. The subclass supplies each view through the constructor and implements setGenderPicker,
 * which stores the picker in mGenderPicker and schedules a rebind.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GenderPickerBindingBase extends ViewDataBinding {
  @NonNull
  public final CropImageView errorLayout;

  @NonNull
  public final TextView femaleCaption;

  @NonNull
  public final LinearLayout femaleContainer;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final TextView maleCaption;

  @NonNull
  public final LinearLayout maleContainer;

  @NonNull
  public final ImageView maleIcon;

  protected GenderPickerBindingBase(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CropImageView errorLayout, TextView femaleCaption,
      LinearLayout femaleContainer, ImageView femaleIcon, TextView maleCaption,
      LinearLayout maleContainer, ImageView maleIcon) {
    // The subclass passes 0 for localFieldCount because it tracks no observable fields.
    super(bindingComponent, root, localFieldCount);
    this.errorLayout = errorLayout;
    this.femaleCaption = femaleCaption;
    this.femaleContainer = femaleContainer;
    this.femaleIcon = femaleIcon;
    this.maleCaption = maleCaption;
    this.maleContainer = maleContainer;
    this.maleIcon = maleIcon;
  }

  public abstract void setGenderPicker(@Nullable GenderPickerView genderPicker);

  /**
   * Written by setGenderPicker and read in executeBindings; when it is null, no click listeners
   * are attached to the containers.
   */
  @Bindable
  protected GenderPickerView mGenderPicker;
}
