/*
 * Carries the meta of a suggestions answer: the overall count of suggestions and the version
 * string of the suggestion algorithm, both mutable.
 */
package com.dradatro.android.network.nutrition.communication.attributes;

import com.dradatro.android.network.base.data.Meta;

/**
 * Meta of a food suggestions response.
 */
public class FoodSuggestionsMeta extends Meta {
    /**
     * Primitive int, so it reads as 0 when never set, while the version string stays null instead.
     */
    private int overallCount;
    private String suggestionAlgorithmVersion;

    public int getOverallCount() {
        return overallCount;
    }

    public void setOverallCount(int overallCount) {
        this.overallCount = overallCount;
    }

    public String getSuggestionAlgorithmVersion() {
        return suggestionAlgorithmVersion;
    }

    public void setSuggestionAlgorithmVersion(String suggestionAlgorithmVersion) {
        this.suggestionAlgorithmVersion = suggestionAlgorithmVersion;
    }
}
