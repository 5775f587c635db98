package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(mv = {1, 1, 13}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0006\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0018\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00022\u0006\u0010\u0017\u001a\u00020\u0018H\u0016J\u0013\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0096\u0002J\b\u0010\u001d\u001a\u00020\u0018H\u0016J\b\u0010\u001e\u001a\u00020\u0018H\u0016R/\u0010\u0006\u001a\u0004\u0018\u00010\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u00058F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u000b\u0010\f\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR/\u0010\u000e\u001a\u0004\u0018\u00010\r2\b\u0010\u0004\u001a\u0004\u0018\u00010\r8F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0013\u0010\f\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012\u00a8\u0006\u001f"}, d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/items/DashboardEmptyItem;", "Lcom/xwray/groupie/databinding/BindableItem;", "Lcom/dradatro/android/balance/lite/databinding/ItemEmptyDashboardBinding;", "()V", "<set-?>", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "mealType", "getMealType", "()Lcom/dradatro/android/balance/features/meal/data/MealType;", "setMealType", "(Lcom/dradatro/android/balance/features/meal/data/MealType;)V", "mealType$delegate", "Lcom/dradatro/android/balance/ui/items/NotifiableItemDelegate;", "", "userRda", "getUserRda", "()Ljava/lang/Double;", "setUserRda", "(Ljava/lang/Double;)V", "userRda$delegate", "bind", "", "viewBinding", "position", "", "equals", "", "other", "", "getLayout", "hashCode", "app_productionRelease"})
public final class DashboardEmptyItem extends BaseBindableItem<ItemEmptyDashboardBinding> {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardEmptyItem.class), "mealType", "getMealType()Lcom/dradatro/android/balance/features/meal/data/MealType;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardEmptyItem.class), "userRda", "getUserRda()Ljava/lang/Double;"))};
    private final NotifiableItemDelegate mealTypeDelegate = NotifiableDelegateKt.notifiableEmpty();
    private final NotifiableItemDelegate userRdaDelegate = NotifiableDelegateKt.notifiableEmpty();

    public DashboardEmptyItem() {
        super(1L);
    }

    @Override
    public void bind(ItemEmptyDashboardBinding viewBinding, int position) {
        View root = viewBinding.getRoot();
        Context context = root.getContext();
        MealType mealType = getMealType();
        Double userRda = getUserRda();
        if (mealType != null && userRda != null) {
            TextView textView = viewBinding.textEmptyDashboard;
            textView.setText(mealType.getConfig().format(context, userRda.doubleValue()));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_empty_dashboard;
    }

    @Override
    public int hashCode() {
        MealType mealType = getMealType();
        int hashCode = (mealType != null ? mealType.hashCode() : 0) * 31;
        Double userRda = getUserRda();
        return hashCode + (userRda != null ? userRda.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardEmptyItem)) {
            return false;
        }
        if (getMealType() != ((DashboardEmptyItem) other).getMealType()) {
            return false;
        }
        return Intrinsics.areEqual(getUserRda(), ((DashboardEmptyItem) other).getUserRda());
    }

    public final void setUserRda(Double d) {
        this.userRdaDelegate.setTypedValue(this, $$delegatedProperties[1], d);
    }

    public final void setMealType(MealType mealType) {
        this.mealTypeDelegate.setTypedValue(this, $$delegatedProperties[0], mealType);
    }

    public final MealType getMealType() {
        return (MealType) this.mealTypeDelegate.getTypedValue(this, $$delegatedProperties[0]);
    }

    public final Double getUserRda() {
        return (Double) this.userRdaDelegate.getTypedValue(this, $$delegatedProperties[1]);
    }
}
