/*
 * Adds to Meta a nullable last-updated timestamp and a nullable more-data flag, with a toString
 * that prints both.
 */
package com.dradatro.android.network.sample.data.communication;

import com.dradatro.android.network.base.data.Meta;

import app.ui.SerializationOptions;

public final class SampleMetaInfo extends Meta {
    private Long lastUpdatedAt;
    /**
     * Marked to be deserialized but not serialized, so a value set through setMoreDataAvailable is
     * not written out.
     */
    @SerializationOptions(deserialize = true, serialize = false)
    private Boolean moreDataAvailable;

    public Long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public Boolean getMoreDataAvailable() {
        return this.moreDataAvailable;
    }

    public void setMoreDataAvailable(Boolean moreDataAvailable) {
        this.moreDataAvailable = moreDataAvailable;
    }

    @Override
    public String toString() {
        return "SampleMetaInfo [lastUpdatedAt=" + this.lastUpdatedAt + ", moreDataAvailable=" + this.moreDataAvailable + "]";
    }
}
