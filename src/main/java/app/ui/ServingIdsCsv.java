/*
 * Turns a list of consumption rows, food search results or food suggestions into one
 * comma-separated string of serving ids. Each static method maps the list to ids in list order,
 * then joins them with ", " and no prefix or suffix. For example, ids 12, 7 and 30 give "12, 7,
 * 30", and an empty list gives "". The private constructor leaves INSTANCE as the only instance.
 */
package app.ui;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.FoodSuggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ServingIdsCsv {
    public static final ServingIdsCsv INSTANCE = new ServingIdsCsv();

    private ServingIdsCsv() {
    }

    public static final String fromConsumptionListItemList(List<? extends ConsumptionSample.Row> list) {
        Iterable<? extends ConsumptionSample.Row> iterable = list;
        // collectionSizeOrDefault uses the size of a Collection, or 10 otherwise, to presize the
        // list.
        Collection servingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ConsumptionSample.Row row : iterable) {
            servingIds.add(row.getServingId());
        }
        // A limit of -1 means no truncation, so "..." never appears; the null transform converts
        // each id with toString.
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
