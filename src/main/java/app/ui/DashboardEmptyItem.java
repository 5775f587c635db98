package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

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
            textView.setText(mealType.getConfig().formatRecommendedCalories(context, userRda.doubleValue()));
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
        this.userRdaDelegate.setValue(this, $$delegatedProperties[1], d);
    }

    public final void setMealType(MealType mealType) {
        this.mealTypeDelegate.setValue(this, $$delegatedProperties[0], mealType);
    }

    public final MealType getMealType() {
        return (MealType) this.mealTypeDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Double getUserRda() {
        return (Double) this.userRdaDelegate.getValue(this, $$delegatedProperties[1]);
    }
}
