package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 13}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\0 \u00142\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0014J\u0016\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fJ\b\u0010\u0010\u001a\u00020\nH\u0016J\u0012\u0010\u0011\u001a\u00020\n2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014R\u001a\u0010\u0003\u001a\u00020\u0004X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\u0015", d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/DashboardActivity;", "Lcom/dradatro/android/common/ui/activities/base/DradatroBaseFragmentActivity;", "()V", "binding", "Lcom/dradatro/android/balance/lite/databinding/ActivityWithContainerBinding;", "getBinding", "()Lcom/dradatro/android/balance/lite/databinding/ActivityWithContainerBinding;", "setBinding", "(Lcom/dradatro/android/balance/lite/databinding/ActivityWithContainerBinding;)V", "doBeforeLayout", "", "finishAndReturnDate", "date", "Lorg/threeten/bp/LocalDate;", "mealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_productionRelease"})
public class DashboardActivity extends BaseFragmentActivity {
    public static final Companion Companion = new Companion(null);
    protected AbstractFrameContainerBinding binding;

    protected final AbstractFrameContainerBinding getBinding() {
        AbstractFrameContainerBinding activityWithContainerBinding = this.binding;
        if (activityWithContainerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return activityWithContainerBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LocalDate date;
        MealType mealTypeExtra;
        super.onCreate(bundle);
        doBeforeLayout();
        ViewDataBinding contentView = DataBindingUtil.setContentView((Activity) this, com.dradatro.android.balance.lite.R.layout.activity_with_container);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte\u2026.activity_with_container)");
        this.binding = (AbstractFrameContainerBinding) contentView;
        if (bundle == null) {
            Intent intent = getIntent();
            if (intent != null) {
                mealTypeExtra = NutritionIntentExtrasKt.getMealType(intent);
            } else {
                mealTypeExtra = null;
            }
            Intent intent2 = getIntent();
            if (intent2 != null) {
                date = NutritionIntentExtrasKt.getDate(intent2);
            } else {
                date = null;
            }
            Intent intent3 = getIntent();
            boolean isCopyMeal = false;
            if (intent3 != null) {
                isCopyMeal = NutritionIntentExtrasKt.getCopyMeal(intent3);
            }
            DashboardFragment dashboardFragment = DashboardFragment.companion.newInstance(mealTypeExtra, date, isCopyMeal);
            getSupportFragmentManager().beginTransaction().add(android.support.design.R.id.container, dashboardFragment, DashboardFragment.class.getSimpleName()).commitNow();
        }
    }

    protected void doBeforeLayout() {
    }

    public final void finishAndReturnDate(LocalDate localDate, MealType mealType) {
        Intrinsics.checkParameterIsNotNull(localDate, "date");
        Intrinsics.checkParameterIsNotNull(mealType, "mealType");
        Intent putDateExtra = NutritionIntentExtrasKt.putDate(new Intent(), localDate);
        Intent putMealTypeExtra = NutritionIntentExtrasKt.putMealType(putDateExtra, mealType);
        setResult(-1, putMealTypeExtra);
        finish();
    }

    @Override
    public void onBackPressed() {
        String simpleName = DashboardFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "DashboardFragment::class.java.simpleName");
        if (!ActivityExtensionsKt.isBackPressedHandledByFragment(this, simpleName)) {
            super.onBackPressed();
        }
    }

    @Metadata(mv = {1, 1, 13}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J0\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b2\n\b\u0002\u0010\t\u001a\u0004\u0018\u00010\n2\b\b\u0002\u0010\u000b\u001a\u00020\f\u00a8\u0006\r", d2 = {"Lcom/dradatro/android/balance/features/dashboard/view/DashboardActivity$Companion;", "", "()V", "startActivityForResultUpdate", "", "fragment", "Landroid/support/v4/app/Fragment;", "date", "Lorg/threeten/bp/LocalDate;", "mealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "isCopyMeal", "", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void startActivityForResultUpdate(Fragment fragment, LocalDate localDate, MealType mealType, boolean isCopyMeal) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intent putCopyMealExtra = NutritionIntentExtrasKt.putCopyMeal(NutritionIntentExtrasKt.putMealType(NutritionIntentExtrasKt.putDate(new Intent(fragment.requireContext(), DashboardActivity.class), localDate), mealType), isCopyMeal);
            fragment.startActivityForResult(putCopyMealExtra, 1053);
        }
    }
}
