/*
 * RxJava mapping function that turns a food-suggestions wire structure into its
 * FoodSuggestionsResponse domain object.
 */
package app.ui;

import com.dradatro.android.network.nutrition.communication.FoodSuggestionsResponseStructure;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import io.reactivex.functions.Function;

final class FoodSuggestionsMapper<T, R> implements Function<T, R> {
	/**
	 * One shared stateless instance; callers cast it to a raw Function so it can serve typed
	 * Singles.
	 */
	public static final FoodSuggestionsMapper INSTANCE = new FoodSuggestionsMapper<>();

	@Override
	public Object apply(Object response) {
		// Any other input type fails here with a ClassCastException.
		return map((FoodSuggestionsResponseStructure) response);
	}

	public final FoodSuggestionsResponse map(FoodSuggestionsResponseStructure it) {
		return it.toFoodSuggestionsResponse();
	}
}
