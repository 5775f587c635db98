// Stand-in for AHBottomNavigation's tab notification (com.aurelhubert:ahbottomnavigation, not served):
// the badge text of one tab, kept in the bar's saved state.
package com.aurelhubert.ahbottomnavigation.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AHNotification implements Parcelable {

    private String text;

    public AHNotification() {
    }

    private AHNotification(Parcel in) {
        text = in.readString();
    }

    /** One notification without text for each of count tabs. */
    public static List<AHNotification> generateEmptyList(int count) {
        List<AHNotification> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(new AHNotification());
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    public static final Creator<AHNotification> CREATOR = new Creator<AHNotification>() {
        @Override
        public AHNotification createFromParcel(Parcel in) {
            return new AHNotification(in);
        }

        @Override
        public AHNotification[] newArray(int size) {
            return new AHNotification[size];
        }
    };
}
