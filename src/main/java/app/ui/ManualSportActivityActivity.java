/*
 * Single-screen activity that starts the manual sport form for the date carried in its intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.android.balance.lite.R;

import org.threeten.bp.LocalDate;

/**
 * Hosts the manual sport activity form of one diary day and, over it, the sport type picker.
 */
public final class ManualSportActivityActivity extends BaseActivity {

    public static Intent newIntent(Context context, LocalDate date) {
        // Stores the date under the shared nutrition intent extras, which onCreate reads back.
        return NutritionIntentExtrasKt.putDate(new Intent(context, ManualSportActivityActivity.class), date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_container);
        // Only on first creation; after recreation the fragment manager restores the form, and the
        // picker if it was open.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ManualSportActivityFragment.newInstance(NutritionIntentExtrasKt.getDate(getIntent())))
                    .commitNow();
        }
    }
}
