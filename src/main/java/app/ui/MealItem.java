/*
 * Holds one loaded meal: its type, date, recommended daily allowance and rows, plus one
 * ConsumptionItem per row that shares the given callback. items and consumptions keep the same
 * order and size. Calories are summed again from the rows on each call.
 */
package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded meal: one row per consumption, calling back the presenter on clicks.
 */
public final class MealItem implements Meal {

    private final MealType mealType;
    private final LocalDate date;
    private final float recommendedDailyAllowance;
    private final List<ConsumptionSample.Row> consumptions;
    private final List<ConsumptionItem> items;

    public MealItem(MealType mealType, LocalDate date, float recommendedDailyAllowance,
                    List<? extends ConsumptionSample.Row> consumptions, ConsumptionItem.Callback callback) {
        this.mealType = mealType;
        this.date = date;
        this.recommendedDailyAllowance = recommendedDailyAllowance;
        // A shallow copy: adds or removes on the caller's list don't reach this meal, but the row
        // objects are shared.
        this.consumptions = new ArrayList<>(consumptions);
        this.items = new ArrayList<>();
        for (ConsumptionSample.Row row : consumptions) {
            // Every row gets the meal style and no action button.
            items.add(new ConsumptionItem(new ConsumptionItemData(row, ActionButtonType.NONE, ConsumptionItem.Style.MEAL_CONSUMPTION), callback));
        }
    }

    @Override
    public MealType getMealType() {
        return mealType;
    }

    public LocalDate getDate() {
        return date;
    }

    public List<ConsumptionSample.Row> getConsumptions() {
        return consumptions;
    }

    @Override
    public List<ConsumptionItem> getItems() {
        return items;
    }

    /** The sum of the rows' calories; a row without calories adds nothing. */
    @Override
    public double getCalories() {
        double calories = 0.0;
        // For example, rows with 120.0 calories, no nutrients and 80.5 calories give 200.5; an
        // empty meal gives 0.0.
        for (ConsumptionSample.Row row : consumptions) {
            Double rowCalories = row.nutrients != null ? row.nutrients.getCalories() : null;
            if (rowCalories != null) {
                calories += rowCalories;
            }
        }
        return calories;
    }

    @Override
    public float getRecommendedDailyAllowance() {
        return recommendedDailyAllowance;
    }

    @Override
    public String toString() {
        // The built items are left out; only the source rows are printed.
        return "MealItem(mealType=" + mealType + ", date=" + date + ", recommendedDailyAllowance="
                + recommendedDailyAllowance + ", consumptions=" + consumptions + ")";
    }
}
