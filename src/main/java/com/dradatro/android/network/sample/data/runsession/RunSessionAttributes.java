/*
 * Attributes of a sport session. It adds a sport type id, totals and flags to the start and end
 * times it inherits from SessionAttributes. Every field is boxed and starts as null until its
 * setter runs.
 */
package com.dradatro.android.network.sample.data.runsession;

import com.dradatro.android.network.sample.data.base.SessionAttributes;

/**
 * Attributes of a sport session.
 */
public class RunSessionAttributes extends SessionAttributes {
    /**
     * Kept as a raw id, with no lookup or check in this class.
     */
    private Integer sportTypeId;
    private Integer calories;
    private Integer distance;
    /**
     * duration and pauseDuration are separate Integer fields, and nothing here derives one from
     * the other or from the start and end times.
     */
    private Integer duration;
    private Integer pauseDuration;
    /**
     * The only Float field. The other numbers are Integer.
     */
    private Float averageSpeed;
    /**
     * completed, indoor and manual are Boolean values that can also be null, so unboxing an unset
     * flag throws NullPointerException.
     */
    private Boolean completed;
    private Boolean indoor;
    private Boolean manual;

    public Integer getSportTypeId() {
        return sportTypeId;
    }

    public void setSportTypeId(Integer sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(Integer pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public Float getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(Float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Boolean getIndoor() {
        return indoor;
    }

    public void setIndoor(Boolean indoor) {
        this.indoor = indoor;
    }

    public Boolean getManual() {
        return manual;
    }

    public void setManual(Boolean manual) {
        this.manual = manual;
    }
}
