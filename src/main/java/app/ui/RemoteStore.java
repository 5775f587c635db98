package app.ui;

import com.dradatro.android.network.nutrition.domain.FoodDetail;
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse;
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse;

import io.reactivex.Single;

/**
 * The nutrition backend as the food features see it: search (first page and next page by its link),
 * food by serving id or barcode, and suggestions, with the regions and languages sent along.
 */
public interface RemoteStore {
    CommaSeparatedAttributes getRegions();

    void setRegions(CommaSeparatedAttributes regions);

    CommaSeparatedAttributes getLanguages();

    void setLanguages(CommaSeparatedAttributes languages);

    Single<FoodSearchResponse> searchFood(String query);

    Single<FoodSearchResponse> searchFoodByUrl(String url);

    Single<FoodDetail> getFood(String servingId, String foodLanguage, String servingLanguage);

    Single<FoodDetail> getFoodByBarcode(String barcode);

    Single<FoodSuggestionsResponse> getFoodSuggestions(long userId, String mealType);
}
