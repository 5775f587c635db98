/*
 * Builds the on-screen view for this cluster by wrapping the view of its first child cluster in a
 * container chosen by the parcelled config. A zero titleResId gives a plain CardContainer; any
 * other value gives a CompactView titled with that string resource. The class round-trips through
 * a Parcel: the superclass fields first, then the config, and both directions must keep that
 * order.
 */
package com.dradatro.android.common.compactview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.matrioska.clusterview.WidgetClusterView;

import app.ui.CardContainer;
import app.ui.ClusterViewLoaderProvider;
import app.ui.ClusterViewState;
import app.ui.CompactView;

public class CompactViewClusterView extends WidgetClusterView {

    public static final Parcelable.Creator<CompactViewClusterView> CREATOR = new Parcelable.Creator<CompactViewClusterView>() {
        @Override
        public CompactViewClusterView[] newArray(int size) {
            return new CompactViewClusterView[size];
        }

        @Override
        public CompactViewClusterView createFromParcel(Parcel in) {
            return new CompactViewClusterView(in);
        }
    };

    private final CompactViewClusterViewConfig config;

    /**
     * Fields are read in the same order writeToParcel wrote them: superclass data, then the
     * config.
     */
    protected CompactViewClusterView(Parcel in) {
        super(in);
        config = in.readParcelable(CompactViewClusterViewConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public View createView(final Context context, final ClusterViewLoaderProvider loaderProvider, final LayoutInflater inflater, final ViewGroup parent, final ClusterViewState state) {
        View member;
        // Zero means no title, so the child is placed in a CardContainer instead of a titled
        // CompactView.
        int titleResId = getConfig().titleResId;
        if (titleResId == 0) {
            CardContainer cardContainer = new CardContainer(context);
            // Only the first child is rendered; the cast assumes it is a WidgetClusterView. The
            // child receives a null state, not this view's state.
            WidgetClusterView childClusterView = (WidgetClusterView) getChildren().get(0);
            View view = childClusterView.createView(context, loaderProvider, inflater, cardContainer, null);
            cardContainer.addView(view);
            member = cardContainer;
        } else {
            CompactView compactView = new CompactView(context);
            compactView.setTitle(context.getString(titleResId));
            WidgetClusterView childClusterView = (WidgetClusterView) getChildren().get(0);
            // The CompactView is passed as the parent so the child can inflate against it, then
            // set as its content.
            View view = childClusterView.createView(context, loaderProvider, inflater, compactView, null);
            compactView.setContent(view);
            member = compactView;
        }
        return member;
    }

    public CompactViewClusterViewConfig getConfig() {
        return config;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so the Parcel constructor can read its fields before the
        // config.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(config, flags);
    }
}
