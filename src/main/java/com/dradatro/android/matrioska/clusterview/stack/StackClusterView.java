/*
 * Adds a stack layout setting to a cluster view and turns it into an on-screen widget, with the
 * configured orientation choosing which stack view class is built. Instances are rebuilt from a
 * Parcel through CREATOR, which reads the parent fields first and then the StackConfig.
 */
package com.dradatro.android.matrioska.clusterview.stack;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.matrioska.clusterview.WidgetClusterView;

import app.ui.ClusterStackView;
import app.ui.ClusterViewLoaderProvider;
import app.ui.ClusterViewState;
import app.ui.StackClusterScrollView;

public class StackClusterView extends WidgetClusterView {

    private StackConfig config;

    public static final Parcelable.Creator<StackClusterView> CREATOR = new Parcelable.Creator<StackClusterView>() {
        @Override
        public StackClusterView createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public StackClusterView[] newArray(int size) {
            return newStackArray(size);
        }

        public StackClusterView fromParcel(Parcel in) {
            return new StackClusterView(in);
        }

        public StackClusterView[] newStackArray(int size) {
            return new StackClusterView[size];
        }
    };

    protected StackClusterView(Parcel in) {
        super(in);
        // Reads the config after super(in) has consumed the parent fields, matching the order that
        // writeToParcel uses.
        this.config = in.readParcelable(StackConfig.class.getClassLoader());
    }

    @Override
    public View createView(Context context, ClusterViewLoaderProvider loaderProvider, LayoutInflater inflater, ViewGroup parent, ClusterViewState groupState) {
        // Only HORIZONTAL yields the scrolling stack view; VERTICAL and a null orientation both
        // fall through to ClusterStackView.
        if (config.getOrientation() == StackConfig.Orientation.HORIZONTAL) {
            return new StackClusterScrollView(context, this, loaderProvider, inflater, groupState);
        } else {
            return new ClusterStackView(context, this, loaderProvider, inflater, groupState);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent fields first so that the Parcel constructor, which calls super(in)
        // before reading the config, finds them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.config, flags);
    }
}
