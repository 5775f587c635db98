package com.dradatro.android.network.sample.data.moodsample;

import com.dradatro.android.network.sample.data.base.SampleAttributes;

/**
 * Attributes of a mood sample. The feeling is kept as its string so that Gson writes that string.
 */
public class MoodAttributes extends SampleAttributes {
    private String feeling;

    public FeelingType getFeeling() {
        return FeelingType.parse(feeling);
    }

    public void setFeeling(FeelingType feeling) {
        this.feeling = feeling == null ? null : feeling.getFeeling();
    }
}
