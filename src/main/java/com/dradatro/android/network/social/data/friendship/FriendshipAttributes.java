/*
 * Holds the attributes of one friendship as mutable fields, each read and written through its own
 * getter and setter. The flag and the three timestamps are boxed types, so a value the payload
 * leaves out stays null instead of turning into false or zero. Readers of initiator, createdAt,
 * updatedAt or deletedAt therefore have to handle null before unboxing.
 */
package com.dradatro.android.network.social.data.friendship;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of a friendship resource. status is "pending" or "accepted"; initiator tells whether the requesting user started the friendship.
 */
public class FriendshipAttributes extends Attributes {
    private String status;
    private Boolean initiator;
    private Long createdAt;
    private Long updatedAt;
    private Long deletedAt;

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
}
