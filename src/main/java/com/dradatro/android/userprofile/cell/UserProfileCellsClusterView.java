/*
 * Builds a vertical list of profile cells for a widget cluster and restores it from a Parcel.
 * createView adds one UserProfileCellView per entry of the "cells" array in the layout config,
 * tags each cell with its id, and binds the model the cell provider creates for that id. While the
 * list is attached, it listens to the provider's cells stream, and each update, passed through the
 * consumer and updateCells, rebuilds every cell's model from its tag. The Parcel is read in the
 * order writeToParcel writes it: base state, then the provider, then the config as a JSON string.
 */
package com.dradatro.android.userprofile.cell;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dradatro.android.matrioska.clusterview.WidgetClusterView;

import app.ui.CellModel;
import app.ui.CellsUpdate;
import app.ui.ClusterUpdateConsumer;
import app.ui.ClusterViewLoaderProvider;
import app.ui.ClusterViewState;
import app.ui.ProfileCellsViewModel;
import app.ui.UiSchedulers;
import app.ui.UserProfileCellView;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class UserProfileCellsClusterView extends WidgetClusterView {
    public static final Parcelable.Creator<UserProfileCellsClusterView> CREATOR = new Parcelable.Creator<UserProfileCellsClusterView>() {
        @Override
        public UserProfileCellsClusterView createFromParcel(Parcel source) {
            return new UserProfileCellsClusterView(source);
        }

        @Override
        public UserProfileCellsClusterView[] newArray(int size) {
            return new UserProfileCellsClusterView[size];
        }
    };
    private ProfileCellsViewModel cellProvider;
    private JSONObject layoutConfig;

    protected UserProfileCellsClusterView(Parcel in) {
        super(in);
        // Must stay in step with writeToParcel: provider first, then the config string, after the
        // base class's own fields.
        this.cellProvider = (ProfileCellsViewModel) in.readSerializable();
        try {
            this.layoutConfig = JSONObjectInstrumentation.init(in.readString());
        } catch (JSONException e) {
            // A config that cannot be parsed leaves layoutConfig null, so createView later returns
            // an empty list that still subscribes to updates.
            this.layoutConfig = null;
        }
    }

    @Override
    public View createView(Context context, ClusterViewLoaderProvider loaderProvider, LayoutInflater inflater, ViewGroup container, ClusterViewState viewState) {
        LinearLayout view = new LinearLayout(context);
        // The list matches its parent's width and wraps its cells in height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        view.setOrientation(LinearLayout.VERTICAL);
        if (this.layoutConfig != null) {
            try {
                JSONArray layoutCellsArray = this.layoutConfig.getJSONArray("cells");
                // A JSONException on any entry ends the loop and keeps the cells already added.
                for (int i = 0; i < layoutCellsArray.length(); i++) {
                    String id = layoutCellsArray.getJSONObject(i).getString("id");
                    CellModel cellModel = this.cellProvider.createCell(id, context);
                    UserProfileCellView userProfileCellView = new UserProfileCellView(view.getContext());
                    // The tag is the only record of the cell id; bindCells reads it back to
                    // recreate the model on each update.
                    userProfileCellView.setTag(id);
                    userProfileCellView.bind(cellModel);
                    view.addView(userProfileCellView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The view takes updates only while it is attached, delivered on the main thread. On a
        // later attach it is bound again first, as updates sent while it was detached missed it.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // This stays null until the first attach, which is how the first attach skips the
            // rebind that later attaches perform.
            private Disposable subscription;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (subscription != null) {
                    updateCells(UserProfileCellsClusterView.this, view, context, null);
                }
                subscription = cellProvider.getCells().observeOn(UiSchedulers.mainThread()).subscribe(new ClusterUpdateConsumer(UserProfileCellsClusterView.this, view, context));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Disposing here stops updates from reaching a detached view; the next attach
                // subscribes afresh.
                subscription.dispose();
            }
        });
        return view;
    }

    private void bindCells(LinearLayout rootView, Context context, CellsUpdate update) throws Exception {
        // Children that are not UserProfileCellView are skipped, and each cell gets a new model
        // from the provider rather than a changed one.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            if (view instanceof UserProfileCellView) {
                CellModel cellModel = this.cellProvider.createCell(view.getTag().toString(), context);
                ((UserProfileCellView) view).bind(cellModel);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.cellProvider);
        dest.writeString(JSONObjectInstrumentation.toString(this.layoutConfig));
    }

    // Entry point for the cells subscriber; rethrows checked exceptions unchecked.
    public static void updateCells(UserProfileCellsClusterView view, LinearLayout rootView, Context context, CellsUpdate update) {
        try {
            view.bindCells(rootView, context, update);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so this rethrows the original throwable unchanged without declaring
     * it. It never returns, and the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
