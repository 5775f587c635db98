/*
 * RxJava Function that turns a food search response into its list of search results; the presenter
 * maps first-page search responses through the shared INSTANCE.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;

import java.util.List;

import io.reactivex.functions.Function;

final class FoodSearchResultsExtractor implements Function<FoodSearchResponse, List<FoodSearchResult>> {
    public static final FoodSearchResultsExtractor INSTANCE = new FoodSearchResultsExtractor();

    @Override
    public List<FoodSearchResult> apply(FoodSearchResponse response) {
        return extractSearchResults(response);
    }

    /**
     * Returns whatever list the response holds, with no copying or filtering.
     */
    public final List<FoodSearchResult> extractSearchResults(FoodSearchResponse response) {
        return response.getFoodSearchResults();
    }

}
