package com.dradatro.android.friends.model.data;

import java.io.Serializable;

/**
 * The friendship between the user (userId) and a friend (friendId), as cached in the friendships
 * table. status: 0 none, 2 accepted, 4 pending, 8 deleted, 16 declined. initiator: the user sent
 * the request.
 */
public class Friendship implements Serializable {
    public String id;
    public Integer status = 0;
    public String userId;
    public String friendId;
    public Boolean initiator = Boolean.FALSE;
    public Long updatedAt = 0L;
    public Long createdAt = 0L;

    public Friendship() {
    }

    public Friendship(String id, int status, String userId, String friendId, boolean initiator) {
        this.id = id;
        this.status = status;
        this.userId = userId;
        this.friendId = friendId;
        this.initiator = initiator;
    }

    /** Takes the server's status name. */
    public void setStatus(String status) {
        if ("accepted".equals(status)) {
            this.status = 2;
        } else if ("pending".equals(status)) {
            this.status = 4;
        } else if ("deleted".equals(status)) {
            this.status = 8;
        } else if ("declined".equals(status)) {
            this.status = 16;
        } else {
            this.status = 0;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}
