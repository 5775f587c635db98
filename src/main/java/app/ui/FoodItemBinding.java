/*
 * Binds one food consumption row. The food item and a number formatter are set through setters
 * that OR in a dirty bit and request a rebind. executeBindings later reads both and pushes text,
 * visibility, drawable and elevation onto the views. Formatter and food changes share the text
 * path (amount with unit and calories). Only a food change or a full invalidation refreshes the
 * brand, name, separators, action button and card elevation. The presenter callback is stored
 * without a dirty bit, so setting it alone does not trigger a rebind.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class FoodItemBinding
  extends FoodItemBindingBase
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  // 0x2: formatter changed, 0x4: food changed, 0x8: invalidate all
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;
  
  static
  {
    // The two views with ids but no binding expression get slots 9 and 10. Slots 0 to 8 come from
    // the layout's binding tags, and the constructor casts them in the order the base class
    // expects.
    viewIds.put(com.dradatro.android.balance.lite.R.id.consumption_item, 9);
    viewIds.put(com.dradatro.android.balance.lite.R.id.guideline_center, 10);
  }
  
  public FoodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
  }
  
  private FoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[4], (ImageButton)bindings[8], (TextView)bindings[7], (ConstraintLayout)bindings[9], (Guideline)bindings[10], (TextView)bindings[1], (TextView)bindings[2]);
    // This clears the layout tags that mapBindings used to find these views, so the views do not
    // keep binding markers afterwards.
    this.amountText.setTag(null);
    this.amountCaloriesSeparator.setTag(null);
    this.brandText.setTag(null);
    this.brandAmountSeparator.setTag(null);
    this.actionButton.setTag(null);
    this.smallCaloriesText.setTag(null);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    this.unitText.setTag(null);
    setRootTag(root);
    // This sets the full-invalidate bit, so the first executeBindings fills every view even if no
    // variable is ever set.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 8L;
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
    // These ids match the ones passed to notifyPropertyChanged in the setters. An unknown id
    // returns false so the caller knows nothing was bound.
    if (28 == variableId) {
      setPresenter((ConsumptionItem.Callback)variable);
    } else if (26 == variableId) {
      setFormatter((NumberFormatter)variable);
    } else if (9 == variableId) {
      setFood((ConsumptionItemData)variable);
    } else {
      bound = false;
    }
    return bound;
  }
  
  public void setPresenter(@Nullable ConsumptionItem.Callback presenter)
  {
    // No dirty bit is set and no rebind is requested, because executeBindings here never reads the
    // presenter.
    this.presenter = presenter;
  }
  
  @Override
  public void setFormatter(@Nullable NumberFormatter formatter)
  {
    this.formatter = formatter;
    synchronized (this)
    {
      // Bit 0x2 falls inside mask 0xE only. A formatter change therefore refreshes the amount and
      // calories texts but not visibility or the action button.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  
  @Override
  public void setFood(@Nullable ConsumptionItemData food)
  {
    this.food = food;
    synchronized (this)
    {
      // Bit 0x4 falls inside both masks 0xE and 0xC, so a new food refreshes every view.
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a setter that runs during this pass
    // leaves its bit for the next pass instead of losing it.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String caloriesText = null;
    String unit = null;
    boolean notMealConsumption = false;
    boolean showUnit = false;
    boolean hasActionButton = false;
    Drawable actionDrawable = null;
    String actionDescription = null;
    Double unitAmount = null;
    NumberFormatter numberFormatter = this.formatter;
    String amountWithUnit = null;
    boolean hasBrand = false;
    boolean actionClickable = false;
    String name = null;
    boolean showAmountCaloriesSeparator = false;
    boolean showSmallCalories = false;
    float elevation = 0.0F;
    String brand = null;
    ConsumptionItemData item = this.food;
    boolean showBigCalories = false;
    int titleResId = 0;
    Double calories = null;
    boolean showBrandAmountSeparator = false;
    ActionButtonType action = null;
    // Mask 0xE covers formatter, food and full invalidation. Example: after only setFormatter,
    // dirtyFlags is 0x2, and 0x2 & 0xE is 2, so this block runs; 0x2 & 0xC is 0, so the inner
    // block is skipped.
    if ((0xE & dirtyFlags) != 0L)
    {
      if (item != null)
      {
        unit = item.getUnit();
        unitAmount = item.getUnitAmount();
        calories = item.getCalories();
      }
      // A null item or a null unit amount unboxes to 0.0, so the amount text is formatted from
      // zero rather than failing.
      double amount = ViewDataBinding.safeUnbox(unitAmount);
      // With no formatter both strings stay null, and the text views are then set to null.
      if (numberFormatter != null) {
        caloriesText = numberFormatter.formatCalories(calories);
      }
      if (numberFormatter != null) {
        amountWithUnit = numberFormatter.formatDecimalWithUnit(amount, unit);
      }
      if ((0xC & dirtyFlags) != 0L)
      {
        if (item != null)
        {
          notMealConsumption = item.isNotMealConsumption();
          showUnit = item.showUnit();
          hasActionButton = item.hasActionButton();
          hasBrand = item.hasBrand();
          actionClickable = item.isActionButtonClickable();
          name = item.getName();
          showAmountCaloriesSeparator = item.showAmountCaloriesSeparator();
          showSmallCalories = item.showSmallCalories();
          brand = item.getBrand();
          showBigCalories = item.showBigCalories();
          showBrandAmountSeparator = item.showBrandAmountSeparator();
          action = item.getAction();
        }
        if ((0xC & dirtyFlags) != 0L) {
          if (notMealConsumption) {
            dirtyFlags |= 0x20;
          } else {
            dirtyFlags |= 0x10;
          }
        }
        // Elevation stays 0 for meal consumptions, so only non-meal rows get the card elevation
        // dimension.
        if (notMealConsumption) {
          elevation = this.mboundView0.getResources().getDimension(com.dradatro.android.balance.lite.R.dimen.card_elevation);
        }
        if (action != null) {
          actionDrawable = action.getBackgroundDrawable(getRoot().getContext());
        }
        if (action != null) {
          titleResId = action.getTitleResId();
        }
        actionDescription = getRoot().getContext().getString(titleResId);
      }
    }
    // The same wide mask applies here, so the texts are rewritten after any change to the
    // formatter or the food.
    if ((0xE & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setText(this.amountText, amountWithUnit);
      TextViewBindingAdapter.setText(this.smallCaloriesText, caloriesText);
      TextViewBindingAdapter.setText(this.unitText, caloriesText);
    }
    // This block runs only on a food change or full invalidation. With a null food every flag
    // stays false and name and brand stay null, so these views receive false and null.
    if ((0xC & dirtyFlags) != 0L)
    {
      BindingAdaptersKt2.setVisibility(this.amountText, showUnit);
      BindingAdaptersKt2.setVisibility(this.amountCaloriesSeparator, showAmountCaloriesSeparator);
      TextViewBindingAdapter.setText(this.brandText, brand);
      BindingAdaptersKt2.setVisibility(this.brandText, hasBrand);
      BindingAdaptersKt2.setVisibility(this.brandAmountSeparator, showBrandAmountSeparator);
      // Clickable and enabled follow the same flag, so the button stops taking taps whenever the
      // item reports it as not clickable.
      this.actionButton.setClickable(actionClickable);
      this.actionButton.setEnabled(actionClickable);
      ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionDrawable);
      BindingAdaptersKt2.setVisibility(this.actionButton, hasActionButton);
      BindingAdaptersKt2.setVisibility(this.smallCaloriesText, showSmallCalories);
      TextViewBindingAdapter.setText(this.nameText, name);
      BindingAdaptersKt2.setVisibility(this.unitText, showBigCalories);
      // These are API level guards: content description is set only from level 4 and elevation
      // only from level 21, so older devices skip them.
      if (getBuildSdkInt() >= 4) {
        this.actionButton.setContentDescription(actionDescription);
      }
      if (getBuildSdkInt() >= 21) {
        this.mboundView0.setElevation(elevation);
      }
    }
  }
}
