/*
 * Predicate that passes only food suggestion responses whose suggestion list has at least one
 * element. FoodSuggestionsRepository uses it so empty server answers are neither saved nor
 * emitted.
 */
package app.ui;

import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

final class SuggestionsNonEmptyFilter<T> implements Predicate {
    public static final SuggestionsNonEmptyFilter instance = new SuggestionsNonEmptyFilter<>();

    @Override
    public boolean test(Object o1) {
        return hasSuggestions((FoodSuggestionsResponse) o1);
    }

    public final boolean hasSuggestions(FoodSuggestionsResponse foodSuggestionsResponse) {
        Intrinsics.checkParameterIsNotNull(foodSuggestionsResponse, "foodSuggestionsResponse");
        return !((Collection) foodSuggestionsResponse.getFoodSuggestions()).isEmpty();
    }
}
