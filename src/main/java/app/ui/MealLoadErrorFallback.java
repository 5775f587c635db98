package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

// Reports the load error and falls back to an empty meal with no allowance
final class MealLoadErrorFallback implements Function<Throwable, Pair<List<ConsumptionSample.Row>, Float>> {
    /**
     * Stateless, so one shared instance serves every load.
     */
    public static final MealLoadErrorFallback INSTANCE = new MealLoadErrorFallback();

    @Override
    public Pair<List<ConsumptionSample.Row>, Float> apply(Throwable it) {
        // The error is reported before the fallback is returned, so the screen still shows an
        // empty meal.
        NewRelicReporter.logException("meal_detail_load_meal_error", it);
        return TuplesKt.to(CollectionsKt.<ConsumptionSample.Row>emptyList(), 0.0F);
    }
}
