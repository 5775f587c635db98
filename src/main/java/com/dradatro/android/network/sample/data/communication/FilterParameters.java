/*
 * Holds optional filter criteria for sample queries as a QueryMap that reports the key "filter".
 * Every field starts null, and status is the only one with a getter; the rest can only be written
 * through setters.
 */
package com.dradatro.android.network.sample.data.communication;

import com.dradatro.android.network.base.data.QueryMap;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.List;

import app.ui.FieldAlias;

public class FilterParameters extends QueryMap {
    private static final String KEY = "filter";
    private List<String> id;
    private List<String> sportTypeCategory;
    private List<Long> sportTypeId;
    private List<Long> sportTypeIdNotIn;
    /**
     * The alias uses the camelCase prefix "startTime.within", unlike the snake_case
     * "start_time.within" in IndexFilterParameters.
     */
    @FieldAlias("startTime.within")
    private List<Long> startTimeWithin;
    private String status;
    private List<SampleType> type;
    private Boolean unscoped;

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnscoped(Boolean unscoped) {
        this.unscoped = unscoped;
    }

    public void setId(List<String> id) {
        // List setters store the caller's list reference, so later changes to that list show up in
        // this filter.
        this.id = id;
    }

    public void setSportTypeId(List<Long> sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public void setSportTypeIdNotIn(List<Long> sportTypeIdNotIn) {
        this.sportTypeIdNotIn = sportTypeIdNotIn;
    }

    public void setType(List<SampleType> type) {
        this.type = type;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public void setStartTimeWithin(List<Long> startTimeWithin) {
        this.startTimeWithin = startTimeWithin;
    }

    public void setSportTypeCategory(List<String> sportTypeCategory) {
        this.sportTypeCategory = sportTypeCategory;
    }
}
