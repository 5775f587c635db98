/*
 * RxJava mapping function that converts a search wire structure into its FoodSearchResponse domain
 * object.
 */
package app.ui;

import com.dradatro.android.network.nutrition.communication.SearchResponseStructure;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;

import io.reactivex.functions.Function;

final class SearchResponseMapper<T, R> implements Function<T, R> {
    /**
     * One shared stateless instance, used through a raw Function cast.
     */
    public static final SearchResponseMapper INSTANCE = new SearchResponseMapper<>();

    public final FoodSearchResponse map(SearchResponseStructure it) {
        return it.toFoodSearchResponse();
    }

    @Override
    public Object apply(Object response) {
        // Input of any other type fails with a ClassCastException.
        return this.map((SearchResponseStructure) response);
    }
}
