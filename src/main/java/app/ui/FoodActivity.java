/*
 * Hosts the food details screen, opened for a result either to add a serving or to update an
 * existing consumption. The companion's two starters put different extras on the intent. onCreate
 * reads those extras and creates one FoodFragment under a fixed tag. onBackPressed uses the same
 * tag to let that fragment handle back first.
 */
package app.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

public final class FoodActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private FoodFragment foodFragment;

    public static final class Companion {
        private Companion() {
        }

        public final void startActivityToUpdate(Fragment fragment, ConsumptionSample.Row consumption) {
            // Both starters use request code 1054, so the calling fragment gets results from
            // either mode under the same code.
            fragment.startActivityForResult(NutritionIntentExtrasKt.putConsumptionExtra(new Intent(fragment.getActivity(), FoodActivity.class), consumption), 1054);
        }

        /**
         * The add mode passes the serving id, the language and an optional unit amount instead of
         * a consumption row.
         */
        public final void startActivityToAdd(Fragment fragment, String servingId, String language, Double unitAmount) {
            fragment.startActivityForResult(NutritionIntentExtrasKt.putUnitAmountExtra(NutritionIntentExtrasKt.putLanguageExtra(NutritionIntentExtrasKt.putServingIdExtra(new Intent(fragment.getActivity(), FoodActivity.class), servingId), language), unitAmount), 1054);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding setContentView = DataBindingUtil.setContentView(this, com.dradatro.android.balance.lite.R.layout.activity_food);
        // The layout's binding is cast to the toolbar container binding to reach the included
        // toolbar, so activity_food must provide that include.
        setSupportActionBar(((AbstractContainerToolbarBinding) setContentView).toolbarInclude.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        Bundle extras = getIntent().getExtras();
        // On recreation the fragment manager restores the fragment itself, so it is only added on
        // a first launch that has extras.
        if (savedInstanceState == null && extras != null) {
            String str;
            FoodFragment newInstance;
            Intent intent = getIntent();
            String servingId = NutritionIntentExtrasKt.getServingIdExtra(intent);
            intent = getIntent();
            str = NutritionIntentExtrasKt.getLanguageExtra(intent);
            intent = getIntent();
            Double unitAmount = NutritionIntentExtrasKt.getUnitAmountExtra(intent);
            intent = getIntent();
            ConsumptionSample.Row consumption = NutritionIntentExtrasKt.getConsumptionExtra(intent);
            // Serving extras win when both servingId and language are present; otherwise the
            // consumption row is used.
            if (servingId == null || str == null) {
                if (consumption == null) {
                    LogFacade.e("FoodActivity", "onCreate: No food or consumption given");
                    // With neither kind of extra, the activity stays open with no fragment in the
                    // container.
                    return;
                } else {
                    LogFacade.debug("FoodActivity", "Opening food details with consumption extra");
                    newInstance = FoodFragment.Companion.newInstanceFromConsumption(consumption);
                }
            } else {
                LogFacade.debug("FoodActivity", "Opening food details with food extra");
                newInstance = FoodFragment.Companion.newInstance(servingId, str, unitAmount);
            }
            // The field is only set on this path, so after recreation it stays null.
            this.foodFragment = newInstance;
            // commitNow adds the fragment synchronously, and its class-name tag is the one
            // onBackPressed looks up.
            getSupportFragmentManager().beginTransaction().add(android.support.design.R.id.container, (Fragment) this.foodFragment, FoodFragment.class.getSimpleName()).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        String simpleName = FoodFragment.class.getSimpleName();
        // The activity's default back handling runs only when the tagged fragment does not consume
        // the press.
        if (!ActivityExtensionsKt.isBackPressedHandledByFragment(this, simpleName)) {
            super.onBackPressed();
        }
    }
}
