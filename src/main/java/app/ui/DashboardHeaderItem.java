package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.threeten.bp.LocalDate;

@Instrumented
public final class DashboardHeaderItem
  extends BindableItem<AbstractMealTypeBinding>
{
  static final KProperty[] $$delegatedProperties = { Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardHeaderItem.class), "date", "getDate()Lorg/threeten/bp/LocalDate;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardHeaderItem.class), "mealType", "getMealType()Lcom/dradatro/android/balance/features/meal/data/MealType;")) };
  public static final Companion Companion = new Companion(null);
  private Callback callback;
  private final NotifiableItemDelegate date$delegate;
  private final ObservableBoolean doneButtonVisibilityObservable;
  private final NotifiableItemDelegate mealType$delegate;
  
  public DashboardHeaderItem()
  {
    this(null, 1, null);
  }
  
  public DashboardHeaderItem(Callback callback)
  {
    this.callback = callback;
    this.date$delegate = NotifiableDelegateKt.notifiableEmpty();
    this.mealType$delegate = NotifiableDelegateKt.notifiableEmpty();
    this.doneButtonVisibilityObservable = new ObservableBoolean(false);
  }
  
  // Default-argument constructor: bit 0 of the mask means the callback was omitted
  public DashboardHeaderItem(Callback callback, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? null : callback);
  }
  
  private final void bindMealTypeSpinner(final Context context, final AbstractMealTypeBinding binding)
  {
    final List mealTypes = ArraysKt.asList(MealType.values());
    Spinner spinner = binding.spinner;
    Intrinsics.checkExpressionValueIsNotNull(spinner, "binding.spinnerMealType");
    spinner.setPrompt(context.getString(R.string.dashboard_meal_picker_title));
    spinner = binding.spinner;
    Intrinsics.checkExpressionValueIsNotNull(spinner, "binding.spinnerMealType");
    spinner.setAdapter(new MealSpinnerAdapter(context, mealTypes));
    MealType mealType = getMealType();
    if (mealType != null) {
      binding.spinner.setSelection(mealTypes.indexOf(mealType), false);
    }
    spinner = binding.spinner;
    Intrinsics.checkExpressionValueIsNotNull(spinner, "binding.spinnerMealType");
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        MealType selectedMealType = (MealType)mealTypes.get(position);
        if (selectedMealType != DashboardHeaderItem.this.getMealType())
        {
          LogFacade.debug("FoodTrackingHeaderViewH", "onItemSelected: " + selectedMealType);
          Callback callback = DashboardHeaderItem.this.getCallback();
          if (callback != null) {
            callback.onMealTypeSelected(selectedMealType);
          }
        }
      }
      
      public void onNothingSelected(AdapterView<?> parent)
      {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
      }
    });
  }
  
  public void bind(AbstractMealTypeBinding binding, int position)
  {
    Intrinsics.checkParameterIsNotNull(binding, "binding");
    View root = binding.getRoot();
    Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
    Context context = root.getContext();
    NumberFormatter numberFormatter = new NumberFormatter(context);
    LocalDate date = getDate();
    if (date != null)
    {
      TextView labelText = binding.labelText;
      Intrinsics.checkExpressionValueIsNotNull(labelText, "binding.datePickerText");
      labelText.setText(numberFormatter.formatMealDate(date));
    }
    FrameLayout rightLayout = binding.rightLayout;
    View.OnClickListener clickListener = new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        Callback callback = DashboardHeaderItem.this.getCallback();
        if (callback != null) {
          callback.onDoneButtonClicked();
        }
      }
    };
    // Views are routed through the New Relic instrumentation when registering click listeners
    if (!(rightLayout instanceof View)) {
      rightLayout.setOnClickListener(clickListener);
    } else {
      ViewInstrumentation.setOnClickListener(rightLayout, clickListener);
    }
    binding.setExpandedFlag(this.doneButtonVisibilityObservable);
    StyledButton pickerView = binding.pickerView;
    clickListener = new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        Callback callback = DashboardHeaderItem.this.getCallback();
        if (callback != null) {
          callback.onShowDatePickerClicked();
        }
      }
    };
    if (!(pickerView instanceof View)) {
      pickerView.setOnClickListener(clickListener);
    } else {
      ViewInstrumentation.setOnClickListener(pickerView, clickListener);
    }
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    bindMealTypeSpinner(context, binding);
  }
  
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof DashboardHeaderItem))
      {
        DashboardHeaderItem otherItem = (DashboardHeaderItem)other;
        if (Intrinsics.areEqual(this.callback, otherItem.callback)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  public final Callback getCallback()
  {
    return this.callback;
  }
  
  public final LocalDate getDate()
  {
    return (LocalDate)this.date$delegate.getValue(this, $$delegatedProperties[0]);
  }
  
  public int getLayout()
  {
    return R.layout.item_dashboard_tracking_header;
  }
  
  public final MealType getMealType()
  {
    return (MealType)this.mealType$delegate.getValue(this, $$delegatedProperties[1]);
  }
  
  public int hashCode()
  {
    Callback callback = this.callback;
    if (callback != null) {
      return callback.hashCode();
    }
    return 0;
  }
  
  public final void hideDoneButton()
  {
    this.doneButtonVisibilityObservable.set(false);
  }
  
  public final void setDate(LocalDate date)
  {
    this.date$delegate.setValue(this, $$delegatedProperties[0], date);
  }
  
  public final void setMealType(MealType mealType)
  {
    this.mealType$delegate.setValue(this, $$delegatedProperties[1], mealType);
  }
  
  public final void showDoneButton()
  {
    this.doneButtonVisibilityObservable.set(true);
  }
  
  public String toString()
  {
    return "DashboardHeaderItem(callback=" + this.callback + ")";
  }
  
  public static abstract interface Callback
  {
    public abstract void onDoneButtonClicked();
    
    public abstract void onMealTypeSelected(MealType mealType);
    
    public abstract void onShowDatePickerClicked();
  }
  
  static final class MealSpinnerAdapter
    extends ArrayAdapter<MealType>
  {
    private final LayoutInflater inflater;
    private final List<MealType> meals;
    
    public MealSpinnerAdapter(Context context, List<? extends MealType> meals)
    {
      super(context, R.layout.spinner_meal_item, (List<MealType>)meals);
      this.meals = (List<MealType>)meals;
      LayoutInflater inflater = LayoutInflater.from(context);
      Intrinsics.checkExpressionValueIsNotNull(inflater, "LayoutInflater.from(context)");
      this.inflater = inflater;
    }
    
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      SpinnerMealDialogItemBinding binding;
      if ((convertView == null) || ((binding = DataBindingUtil.getBinding(convertView)) == null))
      {
        ViewDataBinding inflated = DataBindingUtil.inflate(this.inflater, R.layout.spinner_meal_dialog_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026alog_item, parent, false)");
        binding = (SpinnerMealDialogItemBinding)inflated;
      }
      CircleIconView icon = binding.icon;
      MealTypeConfig config = this.meals.get(position).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(config, "meals[position].config");
      icon.setImageResource(config.getIconRes());
      TextView label = binding.label;
      config = this.meals.get(position).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(config, "meals[position].config");
      label.setText(config.getTitleRes());
      View root = binding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
      return root;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
      SpinnerMealItemBinding binding;
      if ((convertView == null) || ((binding = DataBindingUtil.getBinding(convertView)) == null))
      {
        ViewDataBinding inflated = DataBindingUtil.inflate(this.inflater, R.layout.spinner_meal_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026meal_item, parent, false)");
        binding = (SpinnerMealItemBinding)inflated;
      }
      CircleIconView icon = binding.icon;
      MealTypeConfig config = this.meals.get(position).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(config, "meals[position].config");
      icon.setImageResource(config.getIconRes());
      TextView label = binding.label;
      config = this.meals.get(position).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(config, "meals[position].config");
      label.setText(config.getTitleRes());
      View root = binding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
      return root;
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
