package com.dradatro.android.network.sample.data.base;

/**
 * Attributes of samples that span a time range: the end besides the start.
 */
public abstract class SessionAttributes extends SampleAttributes {
    private Long endTime;
    private Integer endTimeTimezoneOffset;

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getEndTimeTimezoneOffset() {
        return endTimeTimezoneOffset;
    }

    public void setEndTimeTimezoneOffset(Integer endTimeTimezoneOffset) {
        this.endTimeTimezoneOffset = endTimeTimezoneOffset;
    }
}
