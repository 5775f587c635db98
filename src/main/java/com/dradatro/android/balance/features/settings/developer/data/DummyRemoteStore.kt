/*
 * Serves canned nutrition data through the RemoteStore interface instead of a network service. The
 * mutable config decides each answer: empty, error or normal results, a result count, a page size
 * and a delay. Most answers are built inside fromCallable and sleep for
 * config.responseDelayInMills on the subscribing thread, so the delay and the callable's work
 * happen only when the Single runs. searchFood starts a session by resetting the page counter and
 * the cached results, searchFoodByUrl pages on from that counter, and getFood looks details up
 * among the cached results. When the companion lists are set, they replace generated foods and
 * suggestions for every instance.
 */
package com.dradatro.android.balance.features.settings.developer.data

import android.os.SystemClock
import com.dradatro.android.balance.features.settings.developer.fatsecretapi.model.DummyRemoteStoreConfig
import com.dradatro.android.network.nutrition.domain.FoodDetail
import com.dradatro.android.network.nutrition.domain.FoodSearchResult
import com.dradatro.android.network.nutrition.domain.FoodSuggestion
import com.dradatro.android.network.nutrition.domain.Serving
import com.dradatro.android.network.nutrition.domain.response.FoodSearchResponse
import com.dradatro.android.network.nutrition.domain.response.FoodSuggestionsResponse
import app.ui.RemoteStore
import app.ui.LogFacade
import app.ui.MealType
// RemoteStore answers each call once, as a Single
import io.reactivex.Single as Observable
import app.ui.CommaSeparatedAttributes
import java.util.Locale

/**
 * config is read on every call, so assigning a new one changes the next answers without recreating
 * the store.
 */
class DummyRemoteStore(var config: DummyRemoteStoreConfig) : RemoteStore {

    /**
     * Count of pages handed out since the last searchFood. It is raised inside the callables, so
     * it only moves when a returned Single is subscribed.
     */
    private var pageNumber = 0

    /**
     * Results served in the current search session, filled by searchFood and searchFoodByUrl and
     * cleared when a new search starts.
     */
    private var searchResult: MutableList<FoodSearchResult> = mutableListOf()

    private var suggestions: MutableList<FoodSuggestion> = mutableListOf()
    /**
     * The last search text, reused by searchFoodByUrl, which ignores its url argument.
     */
    private var query: String? = null

    override fun setRegions(regions: CommaSeparatedAttributes) {
    }

    /**
     * Reports only the device's default country, whatever setRegions received.
     */
    override fun getRegions(): CommaSeparatedAttributes =
      CommaSeparatedAttributes().also { it.add(Locale.getDefault().country) }

    override fun setLanguages(languages: CommaSeparatedAttributes) {
    }

    override fun getLanguages(): CommaSeparatedAttributes =
            CommaSeparatedAttributes().also { it.add(Locale.getDefault().language) }

    override fun searchFood(query: String): Observable<FoodSearchResponse> {
        // The reset runs at call time, before any subscription, so a new search discards the
        // paging position and cached results of the previous one.
        pageNumber = 0
        this.query = query
        searchResult.clear()

        if (config.searchResponse == DummyRemoteStoreConfig.SearchResponse.empty) {
            LogFacade.debug(TAG, "searchFood: returning error state empty state")
            return Observable.fromCallable {
                SystemClock.sleep(config.responseDelayInMills)
                FoodSearchResponse.getDummy(results = emptyList())
            }
        } else if (config.searchResponse == DummyRemoteStoreConfig.SearchResponse.error) {
            LogFacade.debug(TAG, "searchFood: returning error state search")
            // The callable yields null, and RxJava 2 reports a null from fromCallable to the
            // subscriber as a NullPointerException error, so this search fails.
            return Observable.fromCallable {
                SystemClock.sleep(config.responseDelayInMills)
                null
            }
        }

        // Size of the first page, the smaller of page size and total. With 20 per page and 50
        // total it is 20; with 5 total it is 5.
        val end = if (config.maxResultsPerPage <= config.totalResults) {
            config.maxResultsPerPage
        } else {
            config.totalResults
        }

        return Observable.fromCallable {
            SystemClock.sleep(config.responseDelayInMills)

            // When dummyFoods is set, all of its entries are returned as one page regardless of
            // end, each mapped from its default serving, with a missing unit as an empty string
            // and missing calories as 0.0. Otherwise the first end generated results are used.
            val results = dummyFoods?.map { dummyFoodDetail ->
                FoodSearchResult(
                    "searchResult${dummyFoodDetail.id}",
                    dummyFoodDetail.id,
                    dummyFoodDetail.defaultServing.id,
                    dummyFoodDetail.name,
                    dummyFoodDetail.brand,
                    dummyFoodDetail.defaultServing.unitAmount,
                    dummyFoodDetail.defaultServing.unit ?: "",
                    dummyFoodDetail.defaultServing.nutrients.calories?.toDouble() ?: 0.0,
                    dummyFoodDetail.language)
            } ?: FoodSearchResult.getDummyList(query, 0, end)

            searchResult.addAll(results) // keep for fetching details later

            // Becomes 1 after the first page, so the next searchFoodByUrl starts at index
            // maxResultsPerPage.
            pageNumber++
            FoodSearchResponse.getDummy(page = pageNumber, results = results)
        }
    }

    override fun searchFoodByUrl(url: String): Observable<FoodSearchResponse> {
        val total = config.totalResults
        val maxResultsPerPage = config.maxResultsPerPage

        // Checked at call time, so the call counts towards the error run even if the returned
        // Single is never subscribed.
        if (isInLoadMoreErrorState()) {
            LogFacade.debug(TAG, "searchFoodByUrl: returning error state for load more")
            return Observable.fromCallable {
                SystemClock.sleep(config.responseDelayInMills)
                FoodSearchResponse.getDummy(1)
            }
        }

        // Slices totalResults by page. With 20 per page and 50 total, page 1 gives 20 to 40, page
        // 2 gives 40 to 50, and page 3 starts at 60, which takes the empty branch below.
        // pageNumber is read now but raised on subscription, so each call must follow the previous
        // Single's run or two calls get the same slice.
        val from = pageNumber * maxResultsPerPage
        val to = if (from + maxResultsPerPage < total) from + maxResultsPerPage else total

        LogFacade.debug(TAG, "searchFoodByUrl: from=$from to=$to totalResults=$total")

        if (from >= total) {
            LogFacade.debug(TAG, "searchFoodByUrl: returning empty array")
            return Observable.fromCallable {
                SystemClock.sleep(config.responseDelayInMills)
                FoodSearchResponse.getDummy(results = emptyList())
            }
        }

        LogFacade.debug(TAG, "searchFoodByUrl: returning items from $from to $to")

        // Unlike in searchFood, the page is generated and cached at call time, not on
        // subscription. A missing query becomes an empty string.
        val result = FoodSearchResult.getDummyList(query ?: "", from, to)
        searchResult.addAll(result)

        return Observable.fromCallable {
            SystemClock.sleep(config.responseDelayInMills)
            pageNumber++
            FoodSearchResponse.getDummy(page = pageNumber, results = result)
        }
    }

    override fun getFood(servingId: String, foodLanguage: String, servingLanguage: String): Observable<FoodDetail> {
        return Observable.fromCallable {
            SystemClock.sleep(config.responseDelayInMills)

            // The error check runs on subscription, so each subscription advances the error
            // counter.
            if (isInFoodDetailsErrorState()) null
            else if (dummyFoods?.isNotEmpty() == true)
                // With dummyFoods set, returns the first food that owns the requested serving, or
                // null when none does.
                dummyFoods?.firstOrNull { it.servings.any {serving -> serving.id == servingId }}
            else searchResult.firstOrNull { it.servingId == servingId }?.let {
                    val servingItem = Serving.getDummy(it.servingId, it.unit, it.unitAmount)
                    FoodDetail.getDummy(
                            it.foodId,
                            it.name,
                            it.brand,
                            it.language,
                            defaultServing = servingItem,
                            servings = Serving.getDummyList(4).toMutableList().apply { add(0, servingItem) }
                    )
                }
                ?: FoodDetail.getDummy()
        }
    }

    fun getFoodByUrl(url: String, foodLanguage: String, servingLanguage: String): Observable<FoodDetail> {
        // Not part of RemoteStore. It ignores its arguments and, through just, builds the detail
        // at call time with no delay.
        return Observable.just(FoodDetail.getDummy())
    }

    override fun getFoodByBarcode(barcode: String): Observable<FoodDetail> {
        return Observable.fromCallable {
            SystemClock.sleep(config.responseDelayInMills)
            FoodDetail.getDummy()
        }
    }

    override fun getFoodSuggestions(poiRadius: Long, mealType: String): Observable<FoodSuggestionsResponse> {
        suggestions.clear()

        // Unlike the other calls, suggestion answers are built without the configured delay, and
        // the error case fails at once with a plain Exception.
        return when (config.suggestionResponse) {
            DummyRemoteStoreConfig.SuggestionResponse.empty -> {
                Observable.fromCallable {
                    FoodSuggestionsResponse.getDummy(foodSuggestions = emptyList())
                }
            }
            DummyRemoteStoreConfig.SuggestionResponse.error -> {
                Observable.error(Exception("Boom"))
            }
            else -> {
                dummySuggestions?.let {
                    suggestions.addAll(dummySuggestions!!)
                    Observable.fromCallable {
                        FoodSuggestionsResponse.getDummy(foodSuggestions = dummySuggestions)
                    }
                } ?: if (mealType == MealType.BREAKFAST.key) {
                    Observable.fromCallable {
                        val results = FoodSuggestionsResponse.getDummy(2)
                        suggestions.addAll(results.foodSuggestions)
                        results
                    }
                } else if (mealType == MealType.LUNCH.key) {
                    Observable.fromCallable {
                        val results = FoodSuggestionsResponse.getDummy(4)
                        suggestions.addAll(results.foodSuggestions)
                        results
                    }
                } else if (mealType == MealType.DINNER.key) {
                    Observable.fromCallable {
                        val results = FoodSuggestionsResponse.getDummy(8)
                        suggestions.addAll(results.foodSuggestions)
                        results
                    }
                } else {
                    Observable.fromCallable {
                        val results = FoodSuggestionsResponse.getDummy(20)
                        suggestions.addAll(results.foodSuggestions)
                        results
                    }
                }
            }
        }
    }

    private var consecutiveErrorsOfFoodDetails = 0
    private var consecutiveErrorsOfLoadMore = 0

    /**
     * With error configured, the first two calls report an error, and the third reports success
     * and resets the counter, so the pattern repeats as error, error, success. Any other config
     * also resets the counter.
     */
    private fun isInFoodDetailsErrorState(): Boolean {
        val returned = (config.foodDetailResponse == DummyRemoteStoreConfig.FoodDetailResponse.error &&
                consecutiveErrorsOfFoodDetails < FOOD_DETAILS_CONSECUTIVE_ERRORS_THRESHOLD)

        if (returned) {
            consecutiveErrorsOfFoodDetails++
        } else {
            consecutiveErrorsOfFoodDetails = 0
        }

        return returned
    }

    /**
     * Same cycle as above for load more, with its own counter and threshold.
     */
    private fun isInLoadMoreErrorState(): Boolean {
        val returned = (config.loadMoreResponse == DummyRemoteStoreConfig.LoadMoreResponse.error &&
                consecutiveErrorsOfLoadMore < LOAD_MORE_CONSECUTIVE_ERRORS_THRESHOLD)

        if (returned) {
            consecutiveErrorsOfLoadMore++
        } else {
            consecutiveErrorsOfLoadMore = 0
        }

        return returned
    }

    companion object {
        private const val FOOD_DETAILS_CONSECUTIVE_ERRORS_THRESHOLD = 2
        private const val LOAD_MORE_CONSECUTIVE_ERRORS_THRESHOLD = 2

        private const val TAG = "DummyRemoteStore"
        /**
         * Shared by all instances and set from outside. While non-null, these lists replace
         * generated search results, details and suggestions.
         */
        var dummyFoods: List<FoodDetail>? = null
        var dummySuggestions: List<FoodSuggestion>? = null
    }
}
