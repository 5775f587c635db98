/*
 * Parcelable holder for a single string resource id used as the compact view's title. It can only
 * be created from a Parcel, and it writes and reads that one int.
 */
package com.dradatro.android.common.compactview;

import android.os.Parcel;
import android.os.Parcelable;

public class CompactViewClusterViewConfig implements Parcelable {
    public static final Parcelable.Creator<CompactViewClusterViewConfig> CREATOR = new Parcelable.Creator<CompactViewClusterViewConfig>() {
        @Override
        public CompactViewClusterViewConfig[] newArray(int size) {
            return new CompactViewClusterViewConfig[size];
        }

        @Override
        public CompactViewClusterViewConfig createFromParcel(Parcel in) {
            return new CompactViewClusterViewConfig(in);
        }
    };
    /**
     * CompactViewClusterView treats 0 as no title.
     */
    public final int titleResId;

    protected CompactViewClusterViewConfig(Parcel in) {
        titleResId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleResId);
    }

}
