/*
 * Carries a default tab index and an optional title state through a Parcel. The package-private
 * constructor sets both values directly. CREATOR rebuilds an instance by reading two ints in the
 * order writeToParcel writes them. The title state travels as its enum ordinal, with -1 standing
 * for null.
 */
package com.dradatro.android.navigation.matrioska.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.NavigationConfig.TitleState;

public class NavigationConfig implements Parcelable {

    public static final Creator<NavigationConfig> CREATOR = new Creator<NavigationConfig>() {
        @Override
        public NavigationConfig createFromParcel(Parcel in) {
            return new NavigationConfig(in);
        }

        @Override
        public NavigationConfig[] newArray(int size) {
            return new NavigationConfig[size];
        }
    };
    private final int defaultTabIndex;
    private final TitleState titleState;

    NavigationConfig(int defaultTabIndex, TitleState titleState) {
        this.defaultTabIndex = defaultTabIndex;
        this.titleState = titleState;
    }

    private NavigationConfig(Parcel in) {
        this.defaultTabIndex = in.readInt();
        int titleStateOrdinal = in.readInt();
        // Decoding relies on TitleState keeping the same constant order on both sides; for
        // example, ordinal 1 becomes TitleState.values()[1].
        this.titleState = titleStateOrdinal == -1
                ? null
                : TitleState.values()[titleStateOrdinal];
    }

    /**
     * Despite its name, this returns the tab index given at construction.
     */
    public int getDefaultTabId() {
        return defaultTabIndex;
    }

    public TitleState getTitleState() {
        return titleState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(defaultTabIndex);
        dest.writeInt(titleState == null ? -1 : titleState.ordinal());
    }
}
