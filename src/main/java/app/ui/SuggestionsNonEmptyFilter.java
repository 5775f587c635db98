package app.ui;

import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import io.reactivex.functions.Predicate;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "foodSuggestionsResponse",
        "Lcom/dradatro/android/network/nutrition/domain/response/FoodSuggestionsResponse;", "test"})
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
