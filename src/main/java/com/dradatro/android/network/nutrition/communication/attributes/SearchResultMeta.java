/*
 * Carries the meta of a search answer: the overall count of hits and the version string of the
 * search algorithm, both mutable.
 */
package com.dradatro.android.network.nutrition.communication.attributes;

import com.dradatro.android.network.base.data.Meta;

/**
 * Meta of a food search response.
 */
public class SearchResultMeta extends Meta {
    /**
     * Primitive int: 0 when never set, with no separate unknown state, while the version string is
     * null instead.
     */
    private int overallCount;
    private String searchAlgorithmVersion;

    public int getOverallCount() {
        return overallCount;
    }

    public void setOverallCount(int overallCount) {
        this.overallCount = overallCount;
    }

    public String getSearchAlgorithmVersion() {
        return searchAlgorithmVersion;
    }

    public void setSearchAlgorithmVersion(String searchAlgorithmVersion) {
        this.searchAlgorithmVersion = searchAlgorithmVersion;
    }
}
