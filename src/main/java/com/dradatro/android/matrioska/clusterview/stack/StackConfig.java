/*
 * Holds the orientation of a stack cluster view and carries it through a Parcel as the enum
 * ordinal, with CREATOR rebuilding it on the reading side.
 */
package com.dradatro.android.matrioska.clusterview.stack;

import android.os.Parcel;
import android.os.Parcelable;

public class StackConfig implements Parcelable {

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    private final Orientation orientation;

    private StackConfig(Parcel in) {
        int orientationOrdinal = in.readInt();
        // A value of -1 marks a missing orientation; any other value indexes values(), so a
        // written 1 reads back as HORIZONTAL.
        this.orientation = orientationOrdinal == -1 ? null : Orientation.values()[orientationOrdinal];
    }

    public static final Creator<StackConfig> CREATOR = new Creator<StackConfig>() {
        @Override
        public StackConfig createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public StackConfig[] newArray(int size) {
            return newStackConfigArray(size);
        }

        public StackConfig fromParcel(Parcel in) {
            return new StackConfig(in);
        }

        public StackConfig[] newStackConfigArray(int size) {
            return new StackConfig[size];
        }
    };

    public Orientation getOrientation() {
        return orientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal depends on the enum's declaration order: VERTICAL is written as 0,
        // HORIZONTAL as 1, and null as -1.
        dest.writeInt(this.orientation == null ? -1 : this.orientation.ordinal());
    }
}
