package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(mv = {1, 1, 13}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0007J\u0016\u0010\b\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\t0\u0006H\u0007J\u0016\u0010\n\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0006H\u0007\u00a8\u0006\f", d2 = {"Lcom/dradatro/android/balance/tracking/performance/ServingIdsCsv;", "", "()V", "fromConsumptionListItemList", "", "items", "", "Lcom/dradatro/android/contentProvider/sample/tables/ConsumptionSample$Row;", "fromFoodList", "Lcom/dradatro/android/network/nutrition/domain/FoodSearchResult;", "fromFoodSuggestionList", "Lcom/dradatro/android/network/nutrition/domain/FoodSuggestion;", "app_productionRelease"})
public final class ServingIdsCsv {
    public static final ServingIdsCsv INSTANCE = new ServingIdsCsv();

    private ServingIdsCsv() {
    }

    public static final String fromConsumptionListItemList(List<? extends ConsumptionSample.Row> list) {
        Iterable<? extends ConsumptionSample.Row> iterable = list;
        Collection servingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ConsumptionSample.Row row : iterable) {
            servingIds.add(row.getServingId());
        }
        return CollectionsKt.joinToString((List) servingIds, ", ", "", "", -1, "...", null);
    }

    public static final String fromFoodList(List<FoodSearchResult> list) {
        Iterable<FoodSearchResult> iterable = list;
        Collection servingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FoodSearchResult result : iterable) {
            servingIds.add(result.getServingId());
        }
        return CollectionsKt.joinToString((List) servingIds, ", ", "", "", -1, "...", null);
    }

    public static final String fromFoodSuggestionList(List<FoodSuggestion> list) {
        Iterable<FoodSuggestion> iterable = list;
        Collection servingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FoodSuggestion suggestion : iterable) {
            servingIds.add(suggestion.getServingId());
        }
        return CollectionsKt.joinToString((List) servingIds, ", ", "", "", -1, "...", null);
    }
}
