/*
 * Parcelable settings passed to the friends screen under the EXTRA_CONFIG key: the user to
 * highlight, the source, whether to sync friends when shown, and a sync page size.
 */
package com.dradatro.android.friends;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendsConfiguration implements Parcelable {
    public static final Creator<FriendsConfiguration> CREATOR = new Creator<FriendsConfiguration>() {
        @Override
        public FriendsConfiguration createFromParcel(Parcel source) {
            return new FriendsConfiguration(source);
        }

        @Override
        public FriendsConfiguration[] newArray(int size) {
            return new FriendsConfiguration[size];
        }
    };
    public static final String EXTRA_CONFIG = "friendsConfig";
    public String source;
    public boolean syncFriendsWhenShown;
    public int syncPageSize;
    public String userIdToHighlight;

    public FriendsConfiguration() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them (highlight id, source, flag,
     * page size); changing one order without the other assigns values to the wrong fields.
     */
    protected FriendsConfiguration(Parcel in) {
        this.userIdToHighlight = in.readString();
        this.source = in.readString();
        this.syncFriendsWhenShown = in.readByte() != (byte) 0;
        this.syncPageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userIdToHighlight);
        dest.writeString(this.source);
        // The boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (this.syncFriendsWhenShown ? 1 : 0));
        dest.writeInt(this.syncPageSize);
    }
}
