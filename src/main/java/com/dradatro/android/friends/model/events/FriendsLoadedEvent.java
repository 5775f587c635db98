package com.dradatro.android.friends.model.events;

/**
 * Sticky event after a friends sync: the cached counts of friends and of open requests, and
 * whether the sync succeeded.
 */
public class FriendsLoadedEvent {
    public int friendsCount;
    public int openRequestsCount;
    public boolean success;
}
