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
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.Item;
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
  static final KProperty[] $$delegatedProperties = { (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardHeaderItem.class), "date", "getDate()Lorg/threeten/bp/LocalDate;")), (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardHeaderItem.class), "mealType", "getMealType()Lcom/dradatro/android/balance/features/meal/data/MealType;")) };
  public static final Companion Companion = new Companion(null);
  private Callback callback;
  private final NotifiableItemDelegate date$delegate;
  private final ObservableBoolean doneButtonVisibilityObservable;
  private final NotifiableItemDelegate mealType$delegate;
  
  public DashboardHeaderItem()
  {
    this(null, 1, null);
  }
  
  public DashboardHeaderItem(Callback paramCallback)
  {
    this.callback = paramCallback;
    this.date$delegate = NotifiableDelegateKt.notifiableEmpty();
    this.mealType$delegate = NotifiableDelegateKt.notifiableEmpty();
    this.doneButtonVisibilityObservable = new ObservableBoolean(false);
  }
  
  // Default-argument constructor: bit 0 of the mask means the callback was omitted
  public DashboardHeaderItem(Callback paramCallback, int paramInt, DefaultConstructorMarker paramDefaultConstructorMarker)
  {
    this((paramInt & 1) != 0 ? null : paramCallback);
  }
  
  private final void bindMealTypeSpinner(final Context paramContext, final AbstractMealTypeBinding paramItemDashboardTrackingHeaderBinding)
  {
    final List localList = ArraysKt.asList(MealType.values());
    Spinner localSpinner = paramItemDashboardTrackingHeaderBinding.spinner;
    Intrinsics.checkExpressionValueIsNotNull(localSpinner, "binding.spinnerMealType");
    localSpinner.setPrompt((CharSequence)paramContext.getString(R.string.dashboard_meal_picker_title));
    localSpinner = paramItemDashboardTrackingHeaderBinding.spinner;
    Intrinsics.checkExpressionValueIsNotNull(localSpinner, "binding.spinnerMealType");
    localSpinner.setAdapter((SpinnerAdapter)new MealSpinnerAdapter(paramContext, localList));
    MealType localMealType = getMealType();
    if (localMealType != null) {
      paramItemDashboardTrackingHeaderBinding.spinner.setSelection(localList.indexOf(localMealType), false);
    }
    localSpinner = paramItemDashboardTrackingHeaderBinding.spinner;
    Intrinsics.checkExpressionValueIsNotNull(localSpinner, "binding.spinnerMealType");
    localSpinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong)
      {
        Intrinsics.checkParameterIsNotNull(paramAnonymousAdapterView, "parent");
        MealType localSelectedMealType = (MealType)localList.get(paramAnonymousInt);
        if (localSelectedMealType != DashboardHeaderItem.this.getMealType())
        {
          LogFacade.debug("FoodTrackingHeaderViewH", "onItemSelected: " + localSelectedMealType);
          Callback localCallback = DashboardHeaderItem.this.getCallback();
          if (localCallback != null) {
            localCallback.onMealTypeSelected(localSelectedMealType);
          }
        }
      }
      
      public void onNothingSelected(AdapterView<?> paramAnonymousAdapterView)
      {
        Intrinsics.checkParameterIsNotNull(paramAnonymousAdapterView, "parent");
      }
    });
  }
  
  public void bind(AbstractMealTypeBinding paramItemDashboardTrackingHeaderBinding, int paramInt)
  {
    Intrinsics.checkParameterIsNotNull(paramItemDashboardTrackingHeaderBinding, "binding");
    Object localObject = paramItemDashboardTrackingHeaderBinding.getRoot();
    Intrinsics.checkExpressionValueIsNotNull(localObject, "binding.root");
    localObject = ((View)localObject).getContext();
    NumberFormatter localNumberFormatter = new NumberFormatter((Context)localObject);
    LocalDate localLocalDate = getDate();
    if (localLocalDate != null)
    {
      TextView localTextView = paramItemDashboardTrackingHeaderBinding.labelText;
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "binding.datePickerText");
      localTextView.setText((CharSequence)localNumberFormatter.formatMealDate(localLocalDate));
    }
    FrameLayout localFrameLayout = paramItemDashboardTrackingHeaderBinding.rightLayout;
    View.OnClickListener local1 = (View.OnClickListener)new View.OnClickListener()
    {
      public final void onClick(View paramAnonymousView)
      {
        Callback localCallback = DashboardHeaderItem.this.getCallback();
        if (localCallback != null) {
          localCallback.onDoneButtonClicked();
        }
      }
    };
    // Views are routed through the New Relic instrumentation when registering click listeners
    if (!(localFrameLayout instanceof View)) {
      localFrameLayout.setOnClickListener(local1);
    } else {
      ViewInstrumentation.setOnClickListener((View)localFrameLayout, local1);
    }
    paramItemDashboardTrackingHeaderBinding.setExpandedFlag(this.doneButtonVisibilityObservable);
    StyledButton localStyledButton = paramItemDashboardTrackingHeaderBinding.pickerView;
    local1 = (View.OnClickListener)new View.OnClickListener()
    {
      public final void onClick(View paramAnonymousView)
      {
        Callback localCallback = DashboardHeaderItem.this.getCallback();
        if (localCallback != null) {
          localCallback.onShowDatePickerClicked();
        }
      }
    };
    if (!(localStyledButton instanceof View)) {
      localStyledButton.setOnClickListener(local1);
    } else {
      ViewInstrumentation.setOnClickListener((View)localStyledButton, local1);
    }
    Intrinsics.checkExpressionValueIsNotNull(localObject, "context");
    bindMealTypeSpinner((Context)localObject, paramItemDashboardTrackingHeaderBinding);
  }
  
  public boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if ((paramObject instanceof DashboardHeaderItem))
      {
        DashboardHeaderItem localDashboardHeaderItem = (DashboardHeaderItem)paramObject;
        if (Intrinsics.areEqual(this.callback, localDashboardHeaderItem.callback)) {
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
    return (LocalDate)this.date$delegate.getValue((Item)this, $$delegatedProperties[0]);
  }
  
  public int getLayout()
  {
    return R.layout.item_dashboard_tracking_header;
  }
  
  public final MealType getMealType()
  {
    return (MealType)this.mealType$delegate.getValue((Item)this, $$delegatedProperties[1]);
  }
  
  public int hashCode()
  {
    Callback localCallback = this.callback;
    if (localCallback != null) {
      return localCallback.hashCode();
    }
    return 0;
  }
  
  public final void hideDoneButton()
  {
    this.doneButtonVisibilityObservable.set(false);
  }
  
  public final void setDate(LocalDate paramLocalDate)
  {
    this.date$delegate.setValue((Item)this, $$delegatedProperties[0], paramLocalDate);
  }
  
  public final void setMealType(MealType paramMealType)
  {
    this.mealType$delegate.setValue((Item)this, $$delegatedProperties[1], paramMealType);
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
    
    public abstract void onMealTypeSelected(MealType paramMealType);
    
    public abstract void onShowDatePickerClicked();
  }
  
  static final class MealSpinnerAdapter
    extends ArrayAdapter<MealType>
  {
    private final LayoutInflater inflater;
    private final List<MealType> meals;
    
    public MealSpinnerAdapter(Context paramContext, List<? extends MealType> paramList)
    {
      super(paramContext, R.layout.spinner_meal_item, (List<MealType>)paramList);
      this.meals = (List<MealType>)paramList;
      LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext);
      Intrinsics.checkExpressionValueIsNotNull(localLayoutInflater, "LayoutInflater.from(context)");
      this.inflater = localLayoutInflater;
    }
    
    public View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      Intrinsics.checkParameterIsNotNull(paramViewGroup, "parent");
      SpinnerMealDialogItemBinding localBinding;
      if ((paramView == null) || ((localBinding = (SpinnerMealDialogItemBinding)DataBindingUtil.getBinding(paramView)) == null))
      {
        ViewDataBinding localViewDataBinding = DataBindingUtil.inflate(this.inflater, R.layout.spinner_meal_dialog_item, paramViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(localViewDataBinding, "DataBindingUtil.inflate(\u2026alog_item, parent, false)");
        localBinding = (SpinnerMealDialogItemBinding)localViewDataBinding;
      }
      CircleIconView localMealImageView = localBinding.icon;
      MealTypeConfig localMealTypeConfig = this.meals.get(paramInt).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(localMealTypeConfig, "meals[position].config");
      localMealImageView.setImageResource(localMealTypeConfig.getIconRes());
      TextView localTextView = localBinding.label;
      localMealTypeConfig = this.meals.get(paramInt).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(localMealTypeConfig, "meals[position].config");
      localTextView.setText(localMealTypeConfig.getTitleRes());
      View localView = localBinding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(localView, "binding.root");
      return localView;
    }
    
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      SpinnerMealItemBinding localBinding;
      if ((paramView == null) || ((localBinding = (SpinnerMealItemBinding)DataBindingUtil.getBinding(paramView)) == null))
      {
        ViewDataBinding localViewDataBinding = DataBindingUtil.inflate(this.inflater, R.layout.spinner_meal_item, paramViewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(localViewDataBinding, "DataBindingUtil.inflate(\u2026meal_item, parent, false)");
        localBinding = (SpinnerMealItemBinding)localViewDataBinding;
      }
      CircleIconView localMealImageView = localBinding.icon;
      MealTypeConfig localMealTypeConfig = this.meals.get(paramInt).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(localMealTypeConfig, "meals[position].config");
      localMealImageView.setImageResource(localMealTypeConfig.getIconRes());
      TextView localTextView = localBinding.label;
      localMealTypeConfig = this.meals.get(paramInt).getConfig();
      Intrinsics.checkExpressionValueIsNotNull(localMealTypeConfig, "meals[position].config");
      localTextView.setText(localMealTypeConfig.getTitleRes());
      View localView = localBinding.getRoot();
      Intrinsics.checkExpressionValueIsNotNull(localView, "binding.root");
      return localView;
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
