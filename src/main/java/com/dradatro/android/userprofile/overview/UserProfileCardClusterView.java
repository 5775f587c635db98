/*
 * Parcelable cluster widget whose createView builds a ProfileCardView from the DataProvider it
 * holds. The DataProvider travels through the parcel as a Serializable. It is written after the
 * base class's data and read back in the same order by the Parcel constructor, which CREATOR
 * calls.
 */
package com.dradatro.android.userprofile.overview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.matrioska.clusterview.WidgetClusterView;

import app.ui.ClusterViewLoaderProvider;
import app.ui.ClusterViewState;
import app.ui.DataProvider;
import app.ui.ProfileCardView;

public class UserProfileCardClusterView extends WidgetClusterView {

    public static final Parcelable.Creator<UserProfileCardClusterView> CREATOR = new Parcelable.Creator<UserProfileCardClusterView>() {
        @Override
        public UserProfileCardClusterView createFromParcel(Parcel source) {
            return new UserProfileCardClusterView(source);
        }

        @Override
        public UserProfileCardClusterView[] newArray(int size) {
            return new UserProfileCardClusterView[size];
        }
    };
    /**
     * In the code here this is set only from the parcel.
     */
    private DataProvider cardData;

    protected UserProfileCardClusterView(Parcel in) {
        super(in);
        // Reads after super(in) so the position matches writeToParcel; reordering either side
        // would misread the parcel.
        this.cardData = (DataProvider) in.readSerializable();
    }

    @Override
    public View createView(Context context, ClusterViewLoaderProvider loaderProvider, LayoutInflater layoutInflater, ViewGroup parent, ClusterViewState clusterViewState) {
        return new ProfileCardView(context, cardData);
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.cardData);
    }
}
