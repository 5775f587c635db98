/*
 * Hosts one calorie consumption fragment and offers two ways for a caller fragment to start it for
 * a result. The fragment is built from a consumption row carried in the intent or, when there is
 * none, from a title string extra. It is tagged with its class's simple name, and onBackPressed
 * uses that same tag to let the fragment handle back first.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalorieConsumptionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView((Activity)this, R.layout.activity_with_container);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, so it is not rebuilt from the intent.
        if (savedInstanceState == null) {
            Intent intent = this.getIntent();
            ConsumptionSample.Row consumption = NutritionIntentExtrasKt.getConsumptionExtra(intent);
            CalorieConsumptionFragment fragment;
            // A consumption row takes precedence; if neither extra is set, createForTitle receives
            // null because getStringExtra returns null for a missing key.
            if (consumption != null) {
                fragment = CalorieConsumptionFragment.Companion.createForConsumption(consumption);
            } else {
                String consumptionTitle = this.getIntent().getStringExtra("consumptionTitle");
                fragment = CalorieConsumptionFragment.Companion.createForTitle(consumptionTitle);
            }

            this.getSupportFragmentManager().beginTransaction().replace(android.support.design.R.id.container, (Fragment)fragment, CalorieConsumptionFragment.class.getSimpleName()).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        String simpleName = CalorieConsumptionFragment.class.getSimpleName();
        // Default back handling runs only when the helper reports that the fragment with this tag
        // did not handle the press.
        if (!ActivityExtensionsKt.isBackPressedHandledByFragment(this, simpleName)) {
            super.onBackPressed();
        }

    }

    public static final class Companion {

        public final void startActivityForConsumptionResult(Fragment fragment, ConsumptionSample.Row consumption) {
            // Both starters use request code 1057, so the calling fragment's onActivityResult
            // cannot tell them apart by request code.
            fragment.startActivityForResult(NutritionIntentExtrasKt.putConsumptionExtra(new Intent((Context)fragment.getActivity(), CalorieConsumptionActivity.class), consumption), 1057);
        }

        public final void startActivityForConsumptionTitleResult(Fragment fragment, String consumptionTitle) {
            fragment.startActivityForResult(
                (new Intent((Context)fragment.getActivity(), CalorieConsumptionActivity.class))
                    .putExtra("consumptionTitle", consumptionTitle), 1057);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final CalorieConsumptionActivity.Companion Companion = new CalorieConsumptionActivity.Companion((DefaultConstructorMarker)null);
}
