/*
 * Immutable holder for one page of food search results, with the overall hit count, the algorithm
 * version string and the url of the next page. equals, hashCode and toString all read the same
 * values() array, so they always agree on which four fields count.
 */
package com.dradatro.android.network.nutrition.domain.response;

import com.dradatro.android.network.nutrition.domain.FoodSearchResult;
import java.util.Arrays;
import java.util.List;

/**
 * One page of food search results. nextUrl is the url of the next page, empty on the last page.
 */
public class FoodSearchResponse {
    private final List<FoodSearchResult> foodSearchResults;
    private final int overallCount;
    private final String searchAlgorithmVersion;
    private final String nextUrl;

    /**
     * Keeps the given list reference as is, so later changes the caller makes to that list show
     * through getFoodSearchResults and through equality.
     */
    public FoodSearchResponse(List<FoodSearchResult> foodSearchResults, int overallCount, String searchAlgorithmVersion, String nextUrl) {
        this.foodSearchResults = foodSearchResults;
        this.overallCount = overallCount;
        this.searchAlgorithmVersion = searchAlgorithmVersion;
        this.nextUrl = nextUrl;
    }

    public List<FoodSearchResult> getFoodSearchResults() {
        return foodSearchResults;
    }

    public int getOverallCount() {
        return overallCount;
    }

    public String getSearchAlgorithmVersion() {
        return searchAlgorithmVersion;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FoodSearchResponse)) {
            return false;
        }
        FoodSearchResponse other = (FoodSearchResponse) o;
        return Arrays.equals(values(), other.values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * overallCount is boxed to Integer here. Arrays.equals compares each pair of elements with
     * equals and treats two nulls as equal, so a null nextUrl on both sides still matches.
     */
    private Object[] values() {
        return new Object[]{foodSearchResults, overallCount, searchAlgorithmVersion, nextUrl};
    }

    @Override
    public String toString() {
        return "FoodSearchResponse" + Arrays.toString(values());
    }
}
