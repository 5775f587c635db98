/*
 * Carries the stored state that sync compares incoming samples against: type, ID, version and
 * deletion time, where -1 means unset.
 */
package app.ui;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;

public class SampleInfo {
    /**
     * An incoming version of 0 still counts as newer than this unset -1, so the sync handler
     * queues an update.
     */
    private long version = -1L;
    private long deletedAt = -1L;
    private final SampleType sampleType;
    private String sampleId;

    public SampleInfo(Resource<SampleAttributes> resource) {
        this.sampleType = SampleType.parse(resource);
        this.sampleId = resource.getId();
        this.version = resource.getAttributes().getVersion();
    }

    /**
     * Leaves the ID null until setSampleId is called and keeps version and deletedAt at -1, as
     * error handling builds it.
     */
    public SampleInfo(SampleType type) {
        this.sampleType = type;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public long getVersion2() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public SampleType getSampleType() {
        return sampleType;
    }

    @Override
    public String toString() {
        return "SampleInfo{" +
                "sampleId='" + sampleId + '\'' +
                ", version=" + version +
                ", deletedAt=" + deletedAt +
                ", type=" + sampleType +
                '}';
    }
}
