/*
 * Immutable holder for one page of food suggestions, with the overall count, the suggestion
 * algorithm version and the url of the next page. equals, hashCode and toString are all built on
 * one values() array, so changing that array changes all three together.
 */
package com.dradatro.android.network.nutrition.domain.response;

import com.dradatro.android.network.nutrition.domain.FoodSuggestion;
import java.util.Arrays;
import java.util.List;

/**
 * One page of food suggestions. nextUrl is the url of the next page, empty on the last page.
 */
public class FoodSuggestionsResponse {
    private final List<FoodSuggestion> foodSuggestions;
    private final int overallCount;
    private final String suggestionAlgorithmVersion;
    private final String nextUrl;

    /**
     * Stores the list reference it is given, without copying, so a caller that changes the list
     * afterwards changes this response too.
     */
    public FoodSuggestionsResponse(List<FoodSuggestion> foodSuggestions, int overallCount, String suggestionAlgorithmVersion, String nextUrl) {
        this.foodSuggestions = foodSuggestions;
        this.overallCount = overallCount;
        this.suggestionAlgorithmVersion = suggestionAlgorithmVersion;
        this.nextUrl = nextUrl;
    }

    public List<FoodSuggestion> getFoodSuggestions() {
        return foodSuggestions;
    }

    public int getOverallCount() {
        return overallCount;
    }

    public String getSuggestionAlgorithmVersion() {
        return suggestionAlgorithmVersion;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FoodSuggestionsResponse)) {
            return false;
        }
        FoodSuggestionsResponse other = (FoodSuggestionsResponse) o;
        return Arrays.equals(values(), other.values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    /**
     * Field order here fixes the order in toString and in the hash. overallCount is autoboxed, and
     * Arrays.equals compares element by element, with null equal to null.
     */
    private Object[] values() {
        return new Object[]{foodSuggestions, overallCount, suggestionAlgorithmVersion, nextUrl};
    }

    @Override
    public String toString() {
        // With an empty list, count 0, version "a" and nextUrl "", this gives
        // FoodSuggestionsResponse[[], 0, a, ].
        return "FoodSuggestionsResponse" + Arrays.toString(values());
    }
}
