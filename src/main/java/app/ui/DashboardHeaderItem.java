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

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.threeten.bp.LocalDate;

@Metadata(mv = {1, 1, 13}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u0086\b\u0018\0 02\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0003/01B\u0011\u0012\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\u0002\u0010\u0005J\u0018\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u00022\u0006\u0010\u001e\u001a\u00020\u001fH\u0016J\u0018\u0010 \u001a\u00020\u001c2\u0006\u0010!\u001a\u00020\"2\u0006\u0010\u001d\u001a\u00020\u0002H\u0002J\u000b\u0010#\u001a\u0004\u0018\u00010\u0004H\u00c6\u0003J\u0015\u0010$\u001a\u00020\u00002\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00010\u0004H\u00c6\u0001J\u0013\u0010%\u001a\u00020&2\b\u0010'\u001a\u0004\u0018\u00010(H\u00d6\u0003J\b\u0010)\u001a\u00020\u001fH\u0016J\t\u0010*\u001a\u00020\u001fH\u00d6\u0001J\u0006\u0010+\u001a\u00020\u001cJ\u0006\u0010,\u001a\u00020\u001cJ\t\u0010-\u001a\u00020.H\u00d6\u0001R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0005R/\u0010\u000b\u001a\u0004\u0018\u00010\n2\b\u0010\t\u001a\u0004\u0018\u00010\n8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R/\u0010\u0015\u001a\u0004\u0018\u00010\u00142\b\u0010\t\u001a\u0004\u0018\u00010\u00148F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001a\u0010\u0011\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019\u00a8\u00062"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem;", "Lcom/xwray/groupie/databinding/BindableItem;", "Lcom/dradatro/android/balance/lite/databinding/ItemDashboardTrackingHeaderBinding;", "callback", "Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem$Callback;", "(Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem$Callback;)V", "getCallback", "()Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem$Callback;", "setCallback", "<set-?>", "Lorg/threeten/bp/LocalDate;", "date", "getDate", "()Lorg/threeten/bp/LocalDate;", "setDate", "(Lorg/threeten/bp/LocalDate;)V", "date$delegate", "Lcom/dradatro/android/balance/ui/items/NotifiableItemDelegate;", "doneButtonVisibilityObservable", "Landroid/databinding/ObservableBoolean;", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "mealType", "getMealType", "()Lcom/dradatro/android/balance/features/meal/data/MealType;", "setMealType", "(Lcom/dradatro/android/balance/features/meal/data/MealType;)V", "mealType$delegate", "bind", "", "binding", "position", "", "bindMealTypeSpinner", "context", "Landroid/content/Context;", "component1", "copy", "equals", "", "other", "", "getLayout", "hashCode", "hideDoneButton", "showDoneButton", "toString", "", "Callback", "Companion", "MealSpinnerAdapter", "app_productionRelease"})
@Instrumented
public final class DashboardHeaderItem
  extends BindableItem<ItemDashboardTrackingHeaderBinding>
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
  
  private final void bindMealTypeSpinner(final Context paramContext, final ItemDashboardTrackingHeaderBinding paramItemDashboardTrackingHeaderBinding)
  {
    final List localList = ArraysKt.asList(MealType.values());
    Spinner localSpinner = paramItemDashboardTrackingHeaderBinding.spinnerMealType;
    Intrinsics.checkExpressionValueIsNotNull(localSpinner, "binding.spinnerMealType");
    localSpinner.setPrompt((CharSequence)paramContext.getString(R.string.dashboard_meal_picker_title));
    localSpinner = paramItemDashboardTrackingHeaderBinding.spinnerMealType;
    Intrinsics.checkExpressionValueIsNotNull(localSpinner, "binding.spinnerMealType");
    localSpinner.setAdapter((SpinnerAdapter)new MealSpinnerAdapter(paramContext, localList));
    MealType localMealType = getMealType();
    if (localMealType != null) {
      paramItemDashboardTrackingHeaderBinding.spinnerMealType.setSelection(localList.indexOf(localMealType), false);
    }
    localSpinner = paramItemDashboardTrackingHeaderBinding.spinnerMealType;
    Intrinsics.checkExpressionValueIsNotNull(localSpinner, "binding.spinnerMealType");
    localSpinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong)
      {
        Intrinsics.checkParameterIsNotNull(paramAnonymousAdapterView, "parent");
        Intrinsics.checkParameterIsNotNull(paramAnonymousView, "view");
        MealType localSelectedMealType = (MealType)localList.get(paramAnonymousInt);
        if (localSelectedMealType != DashboardHeaderItem.this.getMealType())
        {
          Logger.debug("FoodTrackingHeaderViewH", "onItemSelected: " + localSelectedMealType);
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
  
  public void bind(ItemDashboardTrackingHeaderBinding paramItemDashboardTrackingHeaderBinding, int paramInt)
  {
    Intrinsics.checkParameterIsNotNull(paramItemDashboardTrackingHeaderBinding, "binding");
    Object localObject = paramItemDashboardTrackingHeaderBinding.getRoot();
    Intrinsics.checkExpressionValueIsNotNull(localObject, "binding.root");
    localObject = ((View)localObject).getContext();
    NumberFormatter localNumberFormatter = new NumberFormatter((Context)localObject);
    LocalDate localLocalDate = getDate();
    if (localLocalDate != null)
    {
      TextView localTextView = paramItemDashboardTrackingHeaderBinding.datePickerText;
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "binding.datePickerText");
      localTextView.setText((CharSequence)localNumberFormatter.formatMealDate(localLocalDate));
    }
    FrameLayout localFrameLayout = paramItemDashboardTrackingHeaderBinding.frameLayout2;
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
    StyledButton localStyledButton = paramItemDashboardTrackingHeaderBinding.datePicker;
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
    return (LocalDate)this.date$delegate.getTypedValue((Item)this, $$delegatedProperties[0]);
  }
  
  public int getLayout()
  {
    return R.layout.item_dashboard_tracking_header;
  }
  
  public final MealType getMealType()
  {
    return (MealType)this.mealType$delegate.getTypedValue((Item)this, $$delegatedProperties[1]);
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
    this.date$delegate.setTypedValue((Item)this, $$delegatedProperties[0], paramLocalDate);
  }
  
  public final void setMealType(MealType paramMealType)
  {
    this.mealType$delegate.setTypedValue((Item)this, $$delegatedProperties[1], paramMealType);
  }
  
  public final void showDoneButton()
  {
    this.doneButtonVisibilityObservable.set(true);
  }
  
  public String toString()
  {
    return "DashboardHeaderItem(callback=" + this.callback + ")";
  }
  
  @Metadata(mv = {1, 1, 13}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u0007\u001a\u00020\u0003H&\u00a8\u0006\b"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem$Callback;", "", "onDoneButtonClicked", "", "onMealTypeSelected", "mealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "onShowDatePickerClicked", "app_productionRelease"})
  public static abstract interface Callback
  {
    public abstract void onDoneButtonClicked();
    
    public abstract void onMealTypeSelected(MealType paramMealType);
    
    public abstract void onShowDatePickerClicked();
  }
  
  @Metadata(mv = {1, 1, 13}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u001b\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\"\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J$\u0010\u0011\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem$MealSpinnerAdapter;", "Landroid/widget/ArrayAdapter;", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "context", "Landroid/content/Context;", "meals", "", "(Landroid/content/Context;Ljava/util/List;)V", "inflater", "Landroid/view/LayoutInflater;", "getDropDownView", "Landroid/view/View;", "position", "", "convertView", "parent", "Landroid/view/ViewGroup;", "getView", "app_productionRelease"})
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
      MealImageView localMealImageView = localBinding.image;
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
      MealImageView localMealImageView = localBinding.image;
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
  
  @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardHeaderItem$Companion;", "", "()V", "TAG", "", "app_productionRelease"})
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
