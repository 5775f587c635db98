/*
 * Contract for saving a list of consumption rows for one meal type and tracking date.
 */
package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import java.util.List;

import org.threeten.bp.LocalDate;

public interface FoodTrackingInteractor {
    void saveConsumptions(List<? extends ConsumptionSample.Row> list, MealType mealType, LocalDate localDate);
}
