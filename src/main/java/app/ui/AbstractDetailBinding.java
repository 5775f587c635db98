/*
 * Base for a promotion detail binding. It holds the seven views found in the inflated layout as
 * final non-null fields, which are fixed at construction. It also declares the two bindable
 * variables, a click listener and the promotion data. Subclasses implement their setters to store
 * the value and schedule a rebind.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.PromotionCompactView.PromotionClickListener;

public abstract class AbstractDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final TextView headlineView;
  @NonNull
  public final CropImageView imageView;
  @NonNull
  public final StyledButton primaryButton;
  @NonNull
  public final StyledButton secondaryButton;
  @NonNull
  public final TextView titleView;
  /**
   * Stored by setListener; DetailBinding reads it only when a button is pressed, so a null value
   * makes clicks do nothing.
   */
  @Bindable
  protected PromotionClickListener mListener;
  @Bindable
  protected PromotionData mData;

  protected AbstractDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , LinearLayout container, TextView descriptionView, TextView headlineView, CropImageView imageView, StyledButton primaryButton, StyledButton secondaryButton, TextView titleView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.descriptionView = descriptionView;
    this.headlineView = headlineView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }

  public abstract void setListener(@Nullable PromotionClickListener listener);

  public abstract void setData(@Nullable PromotionData data);

}
