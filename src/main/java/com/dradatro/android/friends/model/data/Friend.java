package com.dradatro.android.friends.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend: the other user and the friendship with them.
 */
public class Friend implements Parcelable, Comparable<Friend> {
    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend((FriendsUser) source.readSerializable(), (Friendship) source.readSerializable());
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    public FriendsUser friendsUser;
    public Friendship friendship;

    public Friend(FriendsUser friendsUser, Friendship friendship) {
        this.friendsUser = friendsUser;
        this.friendship = friendship;
    }

    /**
     * Ordered by name, then user id; the same user compares equal, so a sorted set of suggestions
     * keeps one entry per user.
     */
    @Override
    public int compareTo(Friend other) {
        String id = friendsUser.id;
        String otherId = other.friendsUser.id;
        if (id != null && id.equals(otherId)) {
            return 0;
        }
        int byName = friendsUser.getName().compareToIgnoreCase(other.friendsUser.getName());
        return byName != 0 ? byName : String.valueOf(id).compareTo(String.valueOf(otherId));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(friendsUser);
        dest.writeSerializable(friendship);
    }
}
