/*
 * Shows the screen for one meal. onCreate reads the meal type and date from the launching intent
 * and makes the toolbar the action bar. It then sets up navigation with the meal title and a
 * formatted date subtitle, and on a fresh start adds a MealFragment for that meal and date. If
 * either extra is missing, it logs an error and finishes instead. Subclasses can override
 * doBeforeLayout, which runs after the base onCreate but before the layout is inflated. The home
 * button closes the activity.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import org.threeten.bp.LocalDate;

public class MealActivity extends BaseActivity {
    @org.jetbrains.annotations.NotNull()
    protected ActivityWithToolbarAndContainerBinding binding;
    public static final Companion Companion = new Companion(null);
    
    @org.jetbrains.annotations.NotNull()
    protected final ActivityWithToolbarAndContainerBinding getBinding() {
        return binding;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doBeforeLayout();
        binding = DataBindingUtil.setContentView(this,
                com.dradatro.android.balance.lite.R.layout.activity_with_toolbar_and_container);
        setSupportActionBar(binding.toolbarInclude.toolbar);
        final MealType mealType = NutritionIntentExtrasKt.getMealType(getIntent());
        final LocalDate mealDate = NutritionIntentExtrasKt.getDate(getIntent());
        if (mealType != null && mealDate != null) {
            // The action bar is set up in a runnable posted to the toolbar, so this runs later on
            // the main thread rather than inside onCreate.
            binding.toolbarInclude.toolbar.post(new Runnable() {
                @Override
                public void run() {
                    ActionBar actionBar = MealActivity.this.getSupportActionBar();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    ActionBar titleActionBar = MealActivity.this.getSupportActionBar();
                    titleActionBar.setTitle(mealType.getConfig().getTitleRes());
                    ActionBar subtitleActionBar = MealActivity.this.getSupportActionBar();
                    subtitleActionBar.setSubtitle(new NumberFormatter(MealActivity.this).formatMealDate(mealDate));
                }
            });
            // After recreation the fragment manager restores the earlier fragment, so adding
            // another here would put a second one in the container under the same tag.
            if (savedInstanceState == null) {
                LogFacade.d("MealActivity", "Meal type: " + mealType + " Date: " + mealDate.toString());
                MealFragment fragment = MealFragment.Companion.newInstance(mealType, mealDate);
                // commitNow runs the transaction synchronously, so the fragment is added before
                // onCreate returns.
                getSupportFragmentManager().beginTransaction()
                        .add(android.support.design.R.id.container, fragment, "mealFragment").commitNow();
            }
        } else {
            LogFacade.e("MealActivity", "mealType or mealDate were not passed as extra!");
            finish();
        }
    }
    
    protected void doBeforeLayout() {
    }
    
    @java.lang.Override()
    public boolean onOptionsItemSelected(@org.jetbrains.annotations.NotNull()
    MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item is reported as not handled here.
        return false;
    }
    
    public MealActivity() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
