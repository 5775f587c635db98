/*
 * Hosts the dashboard screen for a given date and meal. onCreate calls the doBeforeLayout hook,
 * inflates the container layout into binding, and on first creation reads meal type, date and copy
 * flag from the launch intent and adds a DashboardFragment built from them. The companion launches
 * the activity with request code 1053, carrying those same extras, and finishAndReturnDate sends a
 * date and meal type back as an OK result. Back presses are offered first to the fragment under
 * its class-name tag.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import org.threeten.bp.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DashboardActivity extends BaseFragmentActivity {
    public static final Companion Companion = new Companion(null);
    protected AbstractFrameContainerBinding binding;

    /**
     * Throws if read before onCreate has assigned binding, so an override of doBeforeLayout must
     * not use it.
     */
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
        // Runs after super.onCreate but before the content view is set; it is empty here so that
        // subclasses can override it.
        doBeforeLayout();
        ViewDataBinding contentView = DataBindingUtil.setContentView((Activity) this, com.dradatro.android.balance.lite.R.layout.activity_with_container);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte\u2026.activity_with_container)");
        this.binding = (AbstractFrameContainerBinding) contentView;
        // Skipped on recreation, where the fragment manager restores the fragment that was added
        // before.
        if (bundle == null) {
            Intent intent = getIntent();
            // Each extra is read only if an intent exists; without one the fragment gets a null
            // meal type, a null date and a copy flag of false.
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
        // -1 is Activity.RESULT_OK; the result intent carries only the date and meal type extras.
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

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void startActivityForResultUpdate(Fragment fragment, LocalDate localDate, MealType mealType, boolean isCopyMeal) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            // Each put returns the intent, so the extras are chained: date, then meal type, then
            // the copy flag that onCreate reads back.
            Intent putCopyMealExtra = NutritionIntentExtrasKt.putCopyMeal(NutritionIntentExtrasKt.putMealType(NutritionIntentExtrasKt.putDate(new Intent(fragment.requireContext(), DashboardActivity.class), localDate), mealType), isCopyMeal);
            fragment.startActivityForResult(putCopyMealExtra, 1053);
        }
    }
}
