/*
 * Daily step session attributes: the inherited start and end times plus a boxed step count, which
 * is null until set.
 */
package com.dradatro.android.network.sample.data.dailystepsession;

import com.dradatro.android.network.sample.data.base.SessionAttributes;

/**
 * Attributes of a daily step session.
 */
public class DailyStepSessionAttributes extends SessionAttributes {
    private Integer steps;

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }
}
