/*
 * RxJava Function that turns a food search response into its list of results; the presenter maps
 * each further page of search results through the shared INSTANCE.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;

import java.util.List;

import io.reactivex.functions.Function;

final class FoodSearchResultsMapper implements Function<FoodSearchResponse, List<FoodSearchResult>> {

    public static final FoodSearchResultsMapper INSTANCE = new FoodSearchResultsMapper();

    @Override
    public List<FoodSearchResult> apply(FoodSearchResponse response) {
        return extractSearchResults(response);
    }

    /**
     * Returns the response's list as is, with no copying or filtering.
     */
    public final List<FoodSearchResult> extractSearchResults(FoodSearchResponse response) {
        return response.getFoodSearchResults();
    }

}
