/*
 * A smaller "filter" QueryMap that narrows a query only by sample ids, sample types and a
 * start-time range, each left null until its setter is called.
 */
package com.dradatro.android.network.sample.data.communication;

import com.dradatro.android.network.base.data.QueryMap;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.List;

import app.ui.FieldAlias;

public class IndexFilterParameters extends QueryMap {
    private static final String KEY = "filter";
    private List<String> id;
    /**
     * Uses the snake_case alias "start_time.within", not the camelCase one in FilterParameters.
     */
    @FieldAlias("start_time.within")
    private List<Long> startTimeWithin;
    private List<SampleType> type;

    public void setId(List<String> id) {
        this.id = id;
    }

    public void setType(List<SampleType> type) {
        this.type = type;
    }

    public void setStartTimeWithin(List<Long> startTimeWithin) {
        this.startTimeWithin = startTimeWithin;
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
