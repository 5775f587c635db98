package com.dradatro.android.network.nutrition;

import com.dradatro.android.network.nutrition.communication.FoodDetailResponseStructure;
import com.dradatro.android.network.nutrition.communication.FoodSuggestionsResponseStructure;
import com.dradatro.android.network.nutrition.communication.SearchResponseStructure;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit interface of the nutrition service. Paged answers carry the url of their next page in
 * links.next, which searchFood and getFood follow as is.
 */
public interface NutritionEndpoint {

    @GET("/nutrition/v1/food_search_results")
    Single<SearchResponseStructure> searchFoodV1(@Query("filter[query]") String query,
            @Query("filter[region]") String region, @Query("page[size]") int pageSize);

    @GET
    Single<SearchResponseStructure> searchFood(@Url String url);

    /**
     * The food of a serving, with all its servings included.
     */
    @GET("/nutrition/v1/servings/{servingId}/food")
    Single<FoodDetailResponseStructure> getFoodV1(@Path("servingId") String servingId,
            @Query("filter[regions]") String regions, @Query("filter[languages]") String languages);

    @GET
    Single<FoodDetailResponseStructure> getFood(@Url String url);

    @GET("/nutrition/v1/foods")
    Single<FoodDetailResponseStructure> getFoodByBarcodeV1(@Query("filter[barcode]") String barcode,
            @Query("filter[regions]") String regions, @Query("filter[languages]") String languages);

    @GET("/nutrition/v1/users/{userId}/food_tracking_suggestions")
    Single<FoodSuggestionsResponseStructure> getFoodSuggestionsV1(@Path("userId") long userId,
            @Query("filter[meal_type]") String mealType, @Query("filter[languages]") String languages);
}
