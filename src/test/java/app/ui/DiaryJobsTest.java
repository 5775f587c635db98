package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.sportactivities.data.SportActivity;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.xwray.groupie.GroupAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The meal view and quick calories, as the app opens them (the diary tab and sport activity tests are parked, see parked-tests/diary-tests). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class DiaryJobsTest {

    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Android creates the manifest's providers before the application starts; Robolectric only on first use
        Robolectric.setupContentProvider(com.dradatro.android.balance.data.local.BalanceContentProvider.class,
                "com.dradatro.android.balance.lite.contentProvider.SQLite");
        // the application's start links new samples to the app (null there while the provider did not exist yet)
        RelationshipProvider.setApplicationInfo(BalanceSyncUtils.createApplication(RuntimeEnvironment.getApplication()));
        UserPreferences.getInstance().userId.set(7L);
        UserPreferences.getInstance().loginType.set(1);
        // a user who went through the goal tour: a weight goal and its plan, since yesterday
        long since = today.minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        BalanceApplication.get(WeightGoalRepository.class).save(NutritionWeightGoalContract.Row.MAPPER.create(7L,
                GoalType.STAY_HEALTHY, 70f, 70f, 0, since, java.util.UUID.randomUUID().toString(), null));
        BalanceApplication.get(PlansRepository.class).assignPlan(NutritionPlanType.BASIC,
                org.threeten.bp.OffsetDateTime.now().minusDays(1));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private ConsumptionSample.Row logged(String name, double calories, MealType mealType) {
        ConsumptionSample.Row row = ConsumptionSample.Row.fromNameAndCalories(name, calories, "en");
        row.mealType = mealType.getStringRepresentation();
        // as the app logs a food into a meal: the meal's typical time that day, in the device's zone
        row.startTime = MealTimeExtensionsKt.atMealTime(today, mealType, ZoneId.systemDefault());
        row.startTimeZoneOffset = SampleUtils.getTimezoneOffset();
        row.trackedAt = System.currentTimeMillis();
        row.userId = ((Number) UserPreferences.getInstance().userId.get()).longValue();
        BalanceApplication.get(NutritionRepository.class).save(Collections.singletonList(row)).blockingAwait();
        return row;
    }

    /** Runs the main looper for a while: the content provider's queries answer on a background thread. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static GroupAdapter listOf(Fragment page) {
        RecyclerView list = find(page.getView(), RecyclerView.class);
        return (GroupAdapter) list.getAdapter();
    }

    @Test
    public void mealViewListsTheMealAndDeletesIt() throws Exception {
        logged("Soup", 150, MealType.LUNCH);
        Intent intent = NutritionIntentExtrasKt.putDate(NutritionIntentExtrasKt.putMealType(
                new Intent(RuntimeEnvironment.getApplication(), MealActivity.class), MealType.LUNCH), today);
        ActivityController<MealActivity> controller = Robolectric.buildActivity(MealActivity.class, intent).setup();
        idle();
        Fragment meal = controller.get().getSupportFragmentManager().findFragmentByTag("mealFragment");
        GroupAdapter adapter = listOf(meal);
        boolean shown = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown |= adapter.getItem(i) instanceof ConsumptionItem;
        }
        assertTrue(shown);

        shadowOf(controller.get()).clickMenuItem(com.dradatro.android.balance.lite.R.id.meal_delete);
        idle();
        List<ConsumptionSample.Row> left = BalanceApplication.get(NutritionRepository.class)
                .getConsumptions(((Number) UserPreferences.getInstance().userId.get()).longValue(), MealType.LUNCH, today).blockingFirst();
        assertTrue(left.isEmpty());
    }

    @Test
    public void quickCaloriesRejectsAWrongValueAndReturnsTheNewRow() {
        StringBuilder title = new StringBuilder();
        while (title.length() < 300) title.append("Cake ");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalorieConsumptionActivity.class)
                .putExtra("consumptionTitle", title.toString());
        CalorieConsumptionActivity activity = Robolectric.buildActivity(CalorieConsumptionActivity.class, intent).setup().get();
        CalorieConsumptionFragment form = (CalorieConsumptionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CalorieConsumptionFragment.class.getSimpleName());
        EditText calories = form.getView().findViewById(com.dradatro.android.balance.lite.R.id.calories);
        FontTextInputLayout caloriesLayout = form.getView().findViewById(com.dradatro.android.balance.lite.R.id.calories_input_layout);

        calories.setText("12.5");
        form.onSaveClicked();
        assertNotNull(caloriesLayout.getError());
        assertFalse(activity.isFinishing());

        calories.setText("250");
        form.onSaveClicked();
        assertTrue(activity.isFinishing());
        ConsumptionSample.Row row = NutritionIntentExtrasKt.getConsumptionExtra(shadowOf(activity).getResultIntent());
        assertEquals(250.0, row.nutrients.getCalories(), 0.001);
        assertEquals(255, row.foodName.length());
    }

}
