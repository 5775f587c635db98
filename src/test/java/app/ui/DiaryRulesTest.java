/*
 * Robolectric tests that check three things. The first is how a day's consumed and burned calories
 * combine into the diary's totals and target. The second is a meal's recommended calorie range and
 * its typical hour. The third is which texts the quick calories input accepts. Each test calls the
 * code under test directly with rows and values built in place.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.sportactivities.data.SportActivity;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

import java.util.Arrays;

/** The rules of the diary's numbers and of the quick calories input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dradatro.android.appstart.AppStartApplication.class)
public class DiaryRulesTest {

    @Test
    public void combinerSumsTheDayAndAddsBurnedCaloriesToTheTarget() throws Exception {
        // The 0.5f is the carbohydrate share of the target that the last assertion relies on.
        NutritionPlan.Row plan = new NutritionPlan.Row("p", "key", 1L, 0L, 0, 0.5f, 0.3f, 0.2f);
        // Both activities' calories reach the target, 200 and 150, whatever their last flag.
        SportActivitiesData sport = new SportActivitiesData(Arrays.asList(
                new SportActivity("a", 1, 0L, 0, 1800000, 200, true),
                new SportActivity("b", 2, 0L, 0, 3600000, 150, false)));
        DiaryData day = new DiaryDataCombiner(LocalDate.now()).apply(Arrays.asList(
                ConsumptionSample.Row.fromNameAndCalories("apple", 300.0, "en"),
                ConsumptionSample.Row.fromNameAndCalories("bread", 200.0, "en")), plan, 2000f, sport);

        // 300 kcal apple plus 200 kcal bread gives 500.
        assertEquals(500.0, day.getAggregatedCalories(), 0.001);
        // 2000 base target plus 200 plus 150 burned gives 2350.
        assertEquals(2350.0, day.getRda(), 0.001);
        // half of the target's calories as carbohydrate at 4 kcal a gram
        assertEquals(2350.0 * 0.5 / 4.0 * 1000, day.getRecommendedCarbohydrate(), 0.01);
    }

    @Test
    public void aMealGetsItsShareOfTheTargetAtItsTypicalHour() {
        // Breakfast's share of a 2000 kcal target is 500 to 700 kcal, that is 25% to 35%.
        assertEquals("500 to 700 kcal recommended", MealType.BREAKFAST.getConfig()
                .formatRecommendedCalories(RuntimeEnvironment.getApplication(), 2000));
        LocalDate day = LocalDate.of(2026, 3, 2);
        // A snack's typical hour is 15:00, so the expected value is that hour on the given day,
        // taken in the zone passed in (UTC here).
        assertEquals(day.atTime(15, 0).atZone(ZoneOffset.UTC).toInstant().toEpochMilli(),
                MealTimeExtensionsKt.atMealTime(day, MealType.SNACK, ZoneOffset.UTC));
    }

    @Test
    public void calorieValidatorTakesWholeNumbersFrom0To9999() {
        // Both bounds are accepted.
        assertTrue(CalorieValidatorKt.isValidCalorieString("0"));
        assertTrue(CalorieValidatorKt.isValidCalorieString("9999"));
        // One past the upper bound is rejected.
        assertFalse(CalorieValidatorKt.isValidCalorieString("10000"));
        // A sign is rejected.
        assertFalse(CalorieValidatorKt.isValidCalorieString("-1"));
        // A decimal point is rejected.
        assertFalse(CalorieValidatorKt.isValidCalorieString("12.5"));
        // An empty input is rejected.
        assertFalse(CalorieValidatorKt.isValidCalorieString(""));
    }
}
