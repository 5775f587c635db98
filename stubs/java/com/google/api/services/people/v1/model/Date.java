// Stand-in for google-api-services-people's model Date (not served): a calendar date whose year,
// month or day may be missing.
package com.google.api.services.people.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class Date extends GenericJson {
    @Key
    private Integer year;
    @Key
    private Integer month;
    @Key
    private Integer day;

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getDay() {
        return day;
    }
}
