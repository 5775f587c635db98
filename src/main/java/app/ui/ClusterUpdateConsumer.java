/*
 * An RxJava Consumer that, for each CellsUpdate it receives, calls
 * UserProfileCellsClusterView.updateCells with the cluster view, root layout and context fixed at
 * construction. One subscriber can therefore rebuild the same cluster any number of times.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.dradatro.android.userprofile.cell.UserProfileCellsClusterView;

import io.reactivex.functions.Consumer;

/**
 * Rebinds the cells of a profile cells cluster on each update.
 */
public class ClusterUpdateConsumer implements Consumer<CellsUpdate> {

    private final UserProfileCellsClusterView clusterView;
    private final LinearLayout rootView;
    private final Context context;

    public ClusterUpdateConsumer(UserProfileCellsClusterView clusterView, LinearLayout rootView, Context context) {
        this.clusterView = clusterView;
        this.rootView = rootView;
        this.context = context;
    }

    @Override
    public void accept(CellsUpdate update) {
        UserProfileCellsClusterView.updateCells(clusterView, rootView, context, update);
    }
}
