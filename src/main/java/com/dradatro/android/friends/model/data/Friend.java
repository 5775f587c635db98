package com.dradatro.android.friends.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend: the other user and the friendship with them.
 */
public class Friend implements Parcelable {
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
