/*
 * Holds settings that choose an outcome for each of search, load-more, food detail and suggestion
 * requests, along with page size, total result count, a response delay and a serving amount.
 * Builder starts from defaults of items or item, 20 results per page, 80 total, no delay and
 * 100.0. Every setter returns the Builder itself, so calls can be chained before build copies the
 * values into a new config. The data class fields are var, so a built config can still be changed
 * afterwards.
 */
package com.dradatro.android.balance.features.settings.developer.fatsecretapi.model

data class DummyRemoteStoreConfig(
    var searchResponse: SearchResponse,
    var loadMoreResponse: LoadMoreResponse,
    var foodDetailResponse: FoodDetailResponse,
    var suggestionResponse: SuggestionResponse,
    var maxResultsPerPage: Int,
    var totalResults: Int,
    var responseDelayInMills: Long,
    var servingUnitAmount: Double
) {

    enum class SearchResponse {
        items, empty, error
    }

    enum class SuggestionResponse {
        items, empty, error
    }

    /**
     * Unlike search and suggestion, load-more and food detail have no empty outcome.
     */
    enum class LoadMoreResponse {
        items, error
    }

    enum class FoodDetailResponse {
        item, error
    }

    class Builder {

        private var searchResponse: SearchResponse = SearchResponse.items
        private var loadMoreResponse: LoadMoreResponse = LoadMoreResponse.items
        private var foodDetailResponse: FoodDetailResponse = FoodDetailResponse.item
        private var suggestionResponse: SuggestionResponse = SuggestionResponse.items
        /**
         * With the defaults, 80 total results at 20 per page make four pages.
         */
        private var maxResultsPerPage: Int = 20
        private var totalResults: Int = 80
        private var responseDelayInMills: Long = 0
        private var servingUnitAmount: Double = 100.0

        fun setSearchResponse(searchResponse: SearchResponse) = apply { this.searchResponse = searchResponse }

        fun setLoadMoreResponse(loadMoreResponse: LoadMoreResponse) = apply { this.loadMoreResponse = loadMoreResponse }

        fun setSuggestionResponse(suggestionResponse: SuggestionResponse) = apply { this.suggestionResponse = suggestionResponse }

        fun setFoodDetailResponse(foodDetailResponse: FoodDetailResponse) = apply { this.foodDetailResponse = foodDetailResponse }

        fun setMaxResultsPerPage(maxResultsPerPage: Int) = apply { this.maxResultsPerPage = maxResultsPerPage }

        fun setTotalResults(totalResults: Int) = apply { this.totalResults = totalResults }

        /**
         * Takes an Int and widens it to Long, so delays above Int.MAX_VALUE milliseconds can't be
         * set here, although the constructor accepts them.
         */
        fun setResponseDelayInMills(responseDelayInMills: Int) = apply { this.responseDelayInMills = responseDelayInMills.toLong() }

        fun setServingUnitAmount(servingUnitAmount: Double) = apply { this.servingUnitAmount = servingUnitAmount }

        /**
         * Each call makes a new config from the current values, so one Builder can produce several
         * configs.
         */
        fun build() = DummyRemoteStoreConfig(
            searchResponse = searchResponse,
            loadMoreResponse = loadMoreResponse,
            foodDetailResponse = foodDetailResponse,
            suggestionResponse = suggestionResponse,
            maxResultsPerPage = maxResultsPerPage,
            totalResults = totalResults,
            responseDelayInMills = responseDelayInMills,
            servingUnitAmount = servingUnitAmount
        )
    }
}
