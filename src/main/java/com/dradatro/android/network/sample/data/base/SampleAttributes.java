/*
 * Common base of all sample attributes: the owner, a version, create, update and delete times, and
 * the start time with its timezone offset. Subclasses add their own fields, and sessions add an
 * end time through SessionAttributes.
 */
package com.dradatro.android.network.sample.data.base;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes every sample carries. All fields are boxed, so a value the server did not send stays
 * null.
 */
public abstract class SampleAttributes extends Attributes {
    /**
     * userId is an Integer while the version and time fields are Long values.
     */
    private Integer userId;
    private Long version;
    private Long createdAt;
    private Long updatedAt;
    /**
     * Stays null unless set, like every field here.
     */
    private Long deletedAt;
    private Long startTime;
    /**
     * Paired with startTime, and set on its own through its own setter.
     */
    private Integer startTimeTimezoneOffset;

    /**
     * Getters return the boxed value, so unboxing an unset field into a primitive throws
     * NullPointerException.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getStartTimeTimezoneOffset() {
        return startTimeTimezoneOffset;
    }

    public void setStartTimeTimezoneOffset(Integer startTimeTimezoneOffset) {
        this.startTimeTimezoneOffset = startTimeTimezoneOffset;
    }
}
