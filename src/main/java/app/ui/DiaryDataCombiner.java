/*
 * Builds one DiaryData for a fixed day from the four latest inputs: consumptions, the nutrition
 * plan, the RDA and sport activities. It serves as the combiner of an Observable.combineLatest, so
 * apply runs again whenever any input changes.
 */
package app.ui;

import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import io.reactivex.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDate;

import java.util.List;

final class DiaryDataCombiner implements Function4<List<? extends ConsumptionSample.Row>, NutritionPlan.Row, Float, SportActivitiesData, DiaryData> {

	final LocalDate date;

	@Override
	public final DiaryData apply(List<? extends ConsumptionSample.Row> consumptions, NutritionPlan.Row
		nutritionPlan, Float rda, SportActivitiesData sportActivities) {
		// Each input goes through a Kotlin null check, so a null input throws before any DiaryData
		// is built.
		Intrinsics.checkNotNullParameter(consumptions, "consumptions");
		Intrinsics.checkNotNullParameter(nutritionPlan, "plan");
		Intrinsics.checkNotNullParameter(rda, "rda");
		Intrinsics.checkNotNullParameter(sportActivities, "sportActivities");
		// The calorie figure passed on is RDA plus burned sport calories; for example, an RDA of
		// 2000 with 300 burned gives 2300.0.
		return new DiaryData(this.date, consumptions, nutritionPlan, (double) rda + sportActivities.getCaloriesBurned(), sportActivities);
	}

	DiaryDataCombiner(final LocalDate date) {
		this.date = date;
	}
}
