package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import org.threeten.bp.LocalDate;

@kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0014J\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0014J\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\u0013"}, d2 = {"Lcom/dradatro/android/balance/features/meal/view/MealActivity;", "Lcom/dradatro/android/common/ui/activities/base/DradatroBaseFragmentActivity;", "()V", "binding", "Lcom/dradatro/android/balance/lite/databinding/ActivityWithToolbarAndContainerBinding;", "getBinding", "()Lcom/dradatro/android/balance/lite/databinding/ActivityWithToolbarAndContainerBinding;", "setBinding", "(Lcom/dradatro/android/balance/lite/databinding/ActivityWithToolbarAndContainerBinding;)V", "doBeforeLayout", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onOptionsItemSelected", "", "item", "Landroid/view/MenuItem;", "Companion", "app_productionRelease"})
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
            binding.toolbarInclude.toolbar.post(new Runnable() {
                @Override
                public void run() {
                    ActionBar actionBar = MealActivity.this.getSupportActionBar();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    ActionBar titleActionBar = MealActivity.this.getSupportActionBar();
                    titleActionBar.setTitle(mealType.getConfig().getTitleRes());
                    ActionBar subtitleActionBar = MealActivity.this.getSupportActionBar();
                    subtitleActionBar.setSubtitle(new DateFormatter(MealActivity.this).formatDate(mealDate));
                }
            });
            if (savedInstanceState == null) {
                Logger.d("MealActivity", "Meal type: " + mealType + " Date: " + mealDate.toString());
                MealFragment fragment = MealFragment.Companion.newInstance(mealType, mealDate);
                getSupportFragmentManager().beginTransaction()
                        .add(android.support.design.R.id.container, fragment, "mealFragment").commitNow();
            }
        } else {
            Logger.e("MealActivity", "mealType or mealDate were not passed as extra!");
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
        return false;
    }
    
    public MealActivity() {
        super();
    }
    
    @kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J \u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0007\u00a8\u0006\u000b"}, d2 = {"Lcom/dradatro/android/balance/features/meal/view/MealActivity$Companion;", "", "()V", "startActivity", "", "fragment", "Landroid/support/v4/app/Fragment;", "mealType", "Lcom/dradatro/android/balance/features/meal/data/MealType;", "date", "Lorg/threeten/bp/LocalDate;", "app_productionRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
