package com.dradatro.android.network.sample.data.dailysession;

import com.dradatro.android.network.sample.data.base.SampleType;

/**
 * Calculation state of a daily session: which version of which sample its values were calculated from.
 */
public class DailyValueCalculationState {
    private String sampleId;
    private SampleType sampleType;
    private Long version;

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public SampleType getSampleType() {
        return sampleType;
    }

    public void setSampleType(SampleType sampleType) {
        this.sampleType = sampleType;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
