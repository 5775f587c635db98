/*
 * Activity that shows the personal plan configuration screen. Companion.open starts it from a
 * fragment with the plan and the edit flag as extras. onCreate reads them back and adds the
 * fragment to the content area, but only on first creation, and back presses go to that fragment
 * first.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

/**
 * Hosts PersonalPlanFragment, the configuration of the personal plan's macro split.
 */
public class PersonalPlanConfig extends AppCompatActivity {
    /**
     * These extra keys are written by Companion.open and read in onCreate, so both sides must use
     * the same names.
     */
    private static final String EXTRA_PLAN = "plan";
    private static final String EXTRA_EDIT_MODE = "isEditMode";

    /**
     * Static entry point, so callers start the screen without building the intent themselves.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void open(Fragment fragment, NutritionPlan.Row plan, boolean isEditMode) {
            // onCreate reads the plan back with getParcelableExtra, so it has to travel as a
            // Parcelable.
            fragment.startActivity(new Intent(fragment.getContext(), PersonalPlanConfig.class)
                    .putExtra(EXTRA_PLAN, plan)
                    .putExtra(EXTRA_EDIT_MODE, isEditMode));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            final NutritionPlan.Row plan = getIntent().getParcelableExtra(EXTRA_PLAN);
            // A missing flag counts as not editing.
            final boolean isEditMode = getIntent().getBooleanExtra(EXTRA_EDIT_MODE, false);
            // commitNow adds the fragment before onCreate returns, so findFragmentById can find it
            // right away.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PersonalPlanFragment.Companion.newInstance(plan, isEditMode))
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment gets the press first. The default back handling runs only when the fragment
        // is not an OnBackPressedHandler or returns false.
        if (!(fragment instanceof OnBackPressedHandler) || !((OnBackPressedHandler) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
