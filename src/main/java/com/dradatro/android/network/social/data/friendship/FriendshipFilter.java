/*
 * Collects the optional filter values of the friendship list. updatedSince, status and initiator
 * are mutable and boxed, so each can stay null. getKey names the group that the values belong to.
 */
package com.dradatro.android.network.social.data.friendship;

import com.dradatro.android.network.base.data.QueryMap;

/**
 * Filter parameters of the friendship list request, under the "filter" key.
 */
public class FriendshipFilter extends QueryMap {
    private Long updatedSince;
    private String status;
    private Boolean initiator;

    public Long getUpdatedSince() {
        return updatedSince;
    }

    public void setUpdatedSince(Long updatedSince) {
        this.updatedSince = updatedSince;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getInitiator() {
        return initiator;
    }

    public void setInitiator(Boolean initiator) {
        this.initiator = initiator;
    }

    @Override
    protected String getKey() {
        // Returns the fixed group name of this map; FriendshipPage returns "page" in its place.
        return "filter";
    }
}
